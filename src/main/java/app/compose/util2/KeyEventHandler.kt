/*
 * Passes Android KeyEvents to two optional callbacks, each wrapped in b_2; either handler answers
 * false when its callback is null.
 */
package app.compose.util2

import android.view.KeyEvent
import c0.n_2
import app.compose.util2.b_2
import app.compose.util2.d_2

class KeyEventHandler : n_2(), d_2 {
    var onKeyCallback: ((b_2) -> Boolean)? = null
    var onKeyLambda: ((b_2) -> Boolean)? = null

    override fun W(event: KeyEvent): Boolean {
        return onKeyCallback?.invoke(b_2(event)) ?: false
    }

    override fun p(event: KeyEvent): Boolean {
        return onKeyLambda?.invoke(b_2(event)) ?: false
    }
}
