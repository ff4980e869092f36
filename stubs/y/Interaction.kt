// Stand-in for Compose foundation's interactions (obfuscated package y): an interaction source that publishes
// press/hover/focus interactions on a flow, and the collector that turns them into an "is active" state.
package y

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlin.coroutines.Continuation

/** Interaction */
interface i

/** HoverInteraction.Enter */
class d_2 : i
/** HoverInteraction.Exit */
class e_2(@JvmField val a: d_2) : i { val enter get() = a }
/** PressInteraction.Cancel */
class k_2(@JvmField val a: l_2) : i { val down get() = a }
/** PressInteraction.Press */
class l_2(@JvmField val a: Long) : i
/** PressInteraction.Release */
class m_2(@JvmField val a: l_2?) : i { val down get() = a }
/** FocusInteraction.Focus */
class n_2 : i

/** FocusInteraction.Unfocus */
class Unfocus(@JvmField val a: n_2) : i { val gain get() = a }

/** MutableInteractionSource */
open class j_2 {
    private val flow = MutableSharedFlow<i>(extraBufferCapacity = 16)
    val interactions: SharedFlow<i> get() = flow
    /** emit, as compiled code calls it: with its continuation. */
    @Suppress("UNCHECKED_CAST")
    fun a(interaction: i, continuation: Continuation<*>): Any? {
        val emit: suspend () -> Unit = { flow.emit(interaction) }
        return (emit as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }
    suspend fun emit(interaction: i) = flow.emit(interaction)
    /** tryEmit */
    fun b(interaction: i): Boolean = flow.tryEmit(interaction)
    fun tryEmit(interaction: i): Boolean = flow.tryEmit(interaction)
}

/** Collects a source's interactions into [state]: true while a press (or hover/focus) is active. */
class f_2(private val source: j_2, private val state: Q.a0_2<Boolean>, continuation: Continuation<*>?) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = {
            val active = ArrayList<i?>()
            source.interactions.collect { interaction ->
                when (interaction) {
                    is l_2, is d_2, is n_2 -> active += interaction
                    is m_2 -> active -= interaction.a
                    is k_2 -> active -= interaction.a
                    is e_2 -> active -= interaction.a
                    is Unfocus -> active -= interaction.a
                }
                state.value = active.isNotEmpty()
            }
        }
        return (body as Function1<Continuation<Unit>, Any?>).invoke(continuation as Continuation<Unit>)
    }
}
