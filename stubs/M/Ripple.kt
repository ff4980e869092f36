// Stand-in for Compose material's ripple (obfuscated package M): the ripple nodes, their state layer, the
// host views a press ripple is drawn in and the container that hands them out. The stand-in toolkit draws
// nothing, so a host view only keeps the ripple it was given until it is removed.
package M

import android.view.View
import kotlinx.coroutines.CoroutineScope

/** RippleAlpha(draggedAlpha, focusedAlpha, hoveredAlpha, pressedAlpha) */
data class h_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

/** RippleHostView: holds the current press ripple. */
class t_2 {
    var ripple: y.l_2? = null
        private set

    /** addRipple(interaction, bounded, size, radius, color, alpha, onInvalidateRipple) */
    fun b(interaction: y.l_2, bounded: Boolean, size: Long, radius: Int, color: Long, alpha: Float, onInvalidateRipple: Function0<*>) {
        ripple = interaction
        onInvalidateRipple.invoke()
    }

    /** removeRipple */
    fun d() {
        ripple = null
    }
}

/** RippleContainer: one host view per ripple node. */
class RippleContainer {
    private val hostViews = HashMap<Any, t_2>()

    /** getRippleHostView(node) */
    fun a(node: Any): t_2 = hostViews.getOrPut(node) { t_2() }
}

object A_2 {
    /** createAndAttachRippleContainerIfNeeded(view): the container kept on the view. */
    @JvmStatic fun a(view: View): RippleContainer {
        val key = RippleContainer::class.java.hashCode()
        return view.getTag(key) as RippleContainer? ?: RippleContainer().also { view.setTag(key, it) }
    }
}

/** StateLayer(bounded, rippleAlpha): the hover, focus and drag interactions now active, the newest last. */
class D_2(@JvmField val a: Boolean, @JvmField val b: Function0<*>) {
    val interactions = ArrayList<y.i>()

    /** handleInteraction(interaction, scope) */
    fun g(interaction: y.i, scope: CoroutineScope) {
        when (interaction) {
            is y.d_2, is y.n_2 -> interactions.add(interaction)
            is y.e_2 -> interactions.remove(interaction.a)
            is y.Unfocus -> interactions.remove(interaction.a)
        }
    }
}

/** The interactions a ripple node keeps until it has a size; b adds one. */
class PendingInteractions : ArrayList<y.i>() {
    fun b(interaction: y.i) = add(interaction)
}

/** RippleNode: bounded (F), alpha (C), whether it has a size yet (J), pending presses (K), state layer (G). */
open class w_2(@JvmField val F: Boolean, @JvmField val C: Function0<*>) {
    @JvmField var J = false
    @JvmField val K = PendingInteractions()
    @JvmField var G: D_2? = null
    /** The presses handled since the node had a size. */
    val presses = ArrayList<y.i>()

    /** handlePressInteraction */
    fun T0(interaction: y.i) {
        presses.add(interaction)
    }
}

/**
 * The Android ripple node: host view (u), bounded (i), size (y), radius (z), colour (s) and alpha (t) states,
 * invalidation callback (A), container (v), the host view in use (w) and the state layer (e).
 */
class a_2(
    @JvmField val u: View,
    @JvmField val i: Boolean,
    @JvmField val s: Q.Y0_2<Any?>,
    @JvmField val t: Q.Y0_2<Any?>,
    @JvmField val A: Function0<*>,
) {
    @JvmField var y = 0L
    @JvmField var z = 0
    @JvmField var v: RippleContainer? = null
    @JvmField val w: Q.a0_2<Any?> = Q.d_2.I(null)
    @JvmField val e = D_2(i) { t.value }
}
