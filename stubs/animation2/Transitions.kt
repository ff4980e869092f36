// Stand-in for Compose animation's enter/exit transition data under the made-up package animation2: the
// enter/exit states, the fade and scale effects a transition holds, and the default spec for their animations.
package animation2

/** EnterExitState */
enum class EnterExitState { PreEnter, Visible, PostExit }

/** Fade: the alpha an element fades from (enter) or to (exit), and its spec. */
class Fade(@JvmField val value: Float, @JvmField val animationSpec: Any?)

/** Scale: the scale an element grows from (enter) or shrinks to (exit), and its spec. */
class Scale(@JvmField val scale: Float, @JvmField val animationSpec: Any?)

/** TransitionData: the effects of one enter or exit transition. */
class TransitionEffects(@JvmField val fade: Fade? = null, @JvmField val scale: Scale? = null)

/** EnterTransition's data. */
class EnterTransitionData(@JvmField val effects: TransitionEffects = TransitionEffects())

/** ExitTransition's data. */
class ExitTransitionData(@JvmField val effects: TransitionEffects = TransitionEffects())

/** The spec an effect without its own animates with: spring with a visibility threshold. */
object DefaultAnimationSpecs {
    @JvmField val sizeSpec: Any = s.e_2.k(1f, 400f, null, 0)

    /** fadeOut(animationSpec, targetAlpha) with the compiled defaults mask (2 leaves the alpha at 0). */
    @JvmStatic fun fade(animationSpec: Any?, mask: Int): ExitTransitionData = B_2.b(animationSpec, mask)
}

/** A spline-based decay, as the stand-in hands it on: a marker of the decay a fling would use. */
object SplineBasedDecay : s.y_2

/** rememberSplineBasedDecay (obfuscated animation2.Q_2.a). */
object Q_2 {
    @JvmStatic fun a(composer: Q.o): s.y_2 = SplineBasedDecay
}

/** fadeIn(animationSpec, initialAlpha) and fadeOut(animationSpec, targetAlpha) (obfuscated animation2.B_2); a set mask
 *  bit leaves that argument at its default (1 the spec, 2 the alpha 0). */
object B_2 {
    private fun spec(animationSpec: Any?, mask: Int): Any? =
        if (mask and 1 != 0 || animationSpec == null) s.e_2.k(1f, 400f, null, 0) else animationSpec
    @JvmStatic fun a(animationSpec: Any?, mask: Int) = EnterTransitionData(TransitionEffects(fade = Fade(0f, spec(animationSpec, mask))))
    @JvmStatic fun b(animationSpec: Any?, mask: Int) = ExitTransitionData(TransitionEffects(fade = Fade(0f, spec(animationSpec, mask))))
}
