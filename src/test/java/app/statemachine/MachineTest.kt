package app.statemachine

import control.Instance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

// The config SDK's state machine: deliveries run one at a time on its executor, and a transition whose starting
// state is no longer current is dropped rather than undoing the newer one.
@RunWith(RobolectricTestRunner::class)
class MachineTest {
    private val handled: MutableList<String> = Collections.synchronizedList(ArrayList())

    private fun state(name: String) = Instance { _, command -> handled.add("$name:$command"); name }

    @Test
    fun aLiveTransitionMovesAndHandlesAStaleOneIsDroppedAndNoCurrentStateDeliversNothing() {
        val machine = Machine()
        val idle = state("idle")
        val fetching = state("fetching")
        val done = state("done")
        machine.state.key = idle

        assertEquals("fetching", machine.context.deliver(idle, fetching, "fetch", null).get())
        assertSame(fetching, machine.state.key)
        // Still starts from idle, but the machine moved on: dropped, the state stays.
        val stale = machine.context.deliver(idle, done, "late", null)
        assertNull(stale.get())
        assertTrue(stale.isDone)
        assertSame(fetching, machine.state.key)
        assertEquals(listOf("fetching:fetch"), handled)

        machine.state.key = null
        assertNull(machine.context.deliver(null, done, "orphan", null).get())
        assertEquals(listOf("fetching:fetch"), handled)
    }
}
