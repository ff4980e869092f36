package app.onboarding.style

import app.home.style.HomeStyleViewState
import app.lib.ActiveState
import app.style.StyleBase
import preview.StylePreviewViewState

/**
 * Puts the picked shape into a style state: kind 0 the onboarding style stage's preview, any other
 * kind the home style screen, which shows it as the value the preferences keep.
 */
class IconShapeReducer(
    @JvmField val shape: StyleBase,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any = when (kind) {
        0 -> (state as StylePreviewViewState).let { it.copy(model = it.model.copy(iconShape = shape)) }
        else -> (state as HomeStyleViewState).let { it.copy(model = it.model.copy(iconShape = ActiveState.toIconShape(shape))) }
    }
}
