// Stand-in for okhttp's Exchange under the made-up name app.animation.SecondCountContinuation:
// records when a body source reports that it is done.
package app.animation

import java.io.IOException

class SecondCountContinuation {
    var finishCount = 0
    var failure: IOException? = null

    fun finish(sourceBorrower: Boolean, bodyComplete: Boolean, e: IOException?): IOException? {
        finishCount++
        failure = e
        return e
    }
}
