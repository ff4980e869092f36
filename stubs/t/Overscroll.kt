// Stand-in for Compose foundation's overscroll and indication types (obfuscated package t): the stand-in draws
// nothing, so an overscroll effect only contributes a marker modifier.
package t

/** Indication */
interface f0_2

/** The default indication (LocalIndication's value when none is provided); the stand-in draws no ripple. */
@JvmField val DefaultIndication: f0_2 = object : f0_2 {}

/** OverscrollConfiguration: the glow colour and padding of the Android edge effect. */
class v0_2(@JvmField val glowColor: Long = 0L, @JvmField val drawPadding: Any? = null)

/** LocalOverscrollConfiguration */
object w0_2 {
    @JvmField val a = Q.CompositionLocal<v0_2?> { v0_2() }
}

/** OverscrollEffect: d() is the modifier that applies it. */
interface x0 {
    fun d(): c0.o
}

/** AndroidEdgeEffectOverscrollEffect for the context and configuration. */
class n_2(@JvmField val context: android.content.Context, @JvmField val configuration: v0_2) : x0 {
    override fun d(): c0.o = c0.l_2.d.e(c0.Element("overscroll", configuration))
}

/** NoOpOverscrollEffect (e) */
object u0_2 {
    @JvmField val e: x0 = object : x0 {
        override fun d(): c0.o = c0.l_2.d
    }
}

/** The clip a scrollable container applies: b horizontal, c vertical. */
object D_2 {
    @JvmField val b: c0.o = c0.l_2.d.e(c0.Element("clipScrollableContainer", w.D0_2.Horizontal))
    @JvmField val c: c0.o = c0.l_2.d.e(c0.Element("clipScrollableContainer", w.D0_2.Vertical))
}
