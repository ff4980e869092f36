// Stands in for an animation library helper under a made-up name: readies a view before its animator starts.
package app.lib

import android.view.View

object ScaleContinuation {
    @JvmStatic
    fun prepareView(view: View?) {
        view?.visibility = View.VISIBLE
    }
}
