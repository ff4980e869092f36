// Stand-in for Compose animation's slide effect and exit transition under their obfuscated names (animation2.P_2,
// animation2.H_2): what an exit would animate; the stand-in renderer animates nothing.
package animation2

/** Slide: the offset (packed IntOffset) for a full size (packed IntSize), and its spec. */
class P_2(@JvmField val slideOffset: Function1<*, *>, @JvmField val animationSpec: Any?)

/** ExitTransitionImpl over its transition data. */
class H_2(@JvmField val data: r.S_2)
