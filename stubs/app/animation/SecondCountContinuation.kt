// Stand-in for okhttp's Exchange under the made-up name app.animation.SecondCountContinuation:
// holds the call, finder, codec and connection of one exchange and records when a body source
// reports that it is done.
package app.animation

import java.io.IOException
import pipeline.CookieCallbackTask

class SecondCountContinuation {
    var call: CookieCallbackTask.Call? = null
    var finder: CookieCallbackTask.ExchangeFinder? = null
    var codec: CookieCallbackTask.Codec? = null
    var connection: CookieCallbackTask.Connection? = null
    var finishCount = 0
    var failure: IOException? = null

    fun finish(sourceBorrower: Boolean, bodyComplete: Boolean, e: IOException?): IOException? {
        finishCount++
        failure = e
        return e
    }
}
