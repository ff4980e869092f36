/*
 * One function object serves four roles, chosen by caseIndex. Cases 0 and 2 take a transition
 * segment and return the animation spec of the enter or exit fade (case 0) or scale (case 2)
 * effect. Case 1 and every other index take an EnterExitState and return a fade value or a scale
 * factor. Visible always yields 1.0f, and a missing effect falls back to
 * DefaultAnimationSpecs.sizeSpec or to 1.0f.
 */
package animation2

import s.u0_2

class ChangeSizeLambda(
    val enter: EnterTransitionData,
    val exit: ExitTransitionData,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(trns: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The cast fails at runtime if trns is not a u0_2, so callers must pass a segment
                // for cases 0 and 2.
                val segment = trns as u0_2<EnterExitState>
                // The enter pair is tested before the exit pair, and if segment.a holds for
                // neither, the default spec is returned.
                if (segment.a(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    return enter.effects.fade?.animationSpec ?: DefaultAnimationSpecs.sizeSpec
                }
                if (segment.a(EnterExitState.Visible, EnterExitState.PostExit)) {
                    return exit.effects.fade?.animationSpec ?: DefaultAnimationSpecs.sizeSpec
                }
                return DefaultAnimationSpecs.sizeSpec
            }
            1 -> {
                val state = trns as EnterExitState
                return when (state) {
                    // With no fade configured on either side, PreEnter and PostExit both give
                    // 1.0f, the same as Visible, so the value stays constant across the whole
                    // transition.
                    EnterExitState.PreEnter -> enter.effects.fade?.value ?: 1.0f
                    EnterExitState.Visible -> 1.0f
                    EnterExitState.PostExit -> exit.effects.fade?.value ?: 1.0f
                }
            }
            2 -> {
                val segment = trns as u0_2<EnterExitState>
                if (segment.a(EnterExitState.PreEnter, EnterExitState.Visible)) {
                    return enter.effects.scale?.animationSpec ?: DefaultAnimationSpecs.sizeSpec
                }
                if (segment.a(EnterExitState.Visible, EnterExitState.PostExit)) {
                    return exit.effects.scale?.animationSpec ?: DefaultAnimationSpecs.sizeSpec
                }
                return DefaultAnimationSpecs.sizeSpec
            }
            else -> {
                // Any caseIndex other than 0, 1 or 2, including negative ones, lands here and
                // treats trns as a state.
                val state = trns as EnterExitState
                return when (state) {
                    EnterExitState.PreEnter -> enter.effects.scale?.scale ?: 1.0f
                    EnterExitState.Visible -> 1.0f
                    EnterExitState.PostExit -> exit.effects.scale?.scale ?: 1.0f
                }
            }
        }
    }
}
