// Stand-in for Compose animation's color animation and size transform under their obfuscated names (animation2.N_2,
// animation2.O_2). The stand-in renderer has no frames, so an animated color is at its target at once.
package animation2

/** animateColorAsState(targetValue, animationSpec, label, finishedListener) with the compiled flags. */
object N_2 {
    @JvmStatic fun a(targetValue: Long, animationSpec: Any?, label: String?, composer: Q.o, changed: Int, defaults: Int): Q.Y0_2<j0.r_2> =
        Q.d_2.N(j0.r_2(targetValue), composer)
}

/** SizeTransform(clip, sizeAnimationSpec): whether content is clipped to the animated size (a), and the spec (b) for a
 *  change from one size to another. */
class O_2(@JvmField val a: Boolean, @JvmField val b: Function2<Any?, Any?, Any?>)
