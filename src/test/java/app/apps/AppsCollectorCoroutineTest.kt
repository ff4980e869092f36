/*
 * Tests the stylus handwriting detection in collectAppsInSessions. Each case feeds it one press,
 * move and lift gesture, then checks whether the move ended up consumed and how often the
 * handwriting callback ran. The pointer type, the time of the move and the callback's answer
 * change from case to case.
 */
package app.apps

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppsCollectorCoroutineTest {
    private fun change(time: Long, x: Float, pressed: Boolean, type: Int) =
        u0.t_2(1, time, i0.packFloats(x, 10f), pressed).apply { state = type }

    /** Runs the detector on a 100 by 50 field over one gesture (press at x 10, move, lift) and gives the move. */
    private fun TestScope.gesture(type: Int, moveAt: Long, onHandwriting: () -> Boolean): u0.t_2 {
        val input = u0.w_2(W0.j_2(100, 50).a)
        val job = launch { AppContext(false, onHandwriting).collectAppsInSessions(input) }
        val move = change(moveAt, 40f, true, type)
        // Press at 0 ms at x 10, a move to x 40 at moveAt, and a lift 10 ms later; each is sent as
        // its own event batch.
        for (event in listOf(change(0, 10f, true, type), move, change(moveAt + 10, 40f, false, type))) {
            input.scope.send(u0.h_2(listOf(event)))
        }
        runCurrent()
        job.cancel()
        // Cancelling stops the collector so that runTest can finish.
        return move
    }

    @Test
    fun aStylusMovedPastTheSlopBeforeTheLongPressStartsHandwriting() = runTest {
        var started = 0
        // A move at 50 ms starts handwriting exactly once, and the move is consumed.
        val move = gesture(3, 50) { started++; true }
        assertEquals(true to 1, move.h to started)
    }

    @Test
    fun touchesHeldStylusesAndRefusedHandwritingLeaveTheMoveUnconsumed() = runTest {
        var asked = 0
        // None of the three moves is consumed, and only one of the three gestures reaches the
        // callback, so asked ends at 1.
        val moves = listOf(gesture(1, 50) { asked++; true }, gesture(3, 1000) { asked++; true }, gesture(3, 50) { asked++; false })
        assertEquals(listOf(false, false, false) to 1, moves.map { it.h } to asked)
    }
}
