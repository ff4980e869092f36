package app.style

import java.io.Serializable

/**
 * The look chosen during onboarding: icon shape, theme and home grid size. Serializable, as it is
 * kept in the onboarding saved state.
 */
data class StyleUiModel(
    val iconShape: StyleBase,
    val theme: StyleVariant,
    val gridSize: StyleAccent,
) : Serializable
