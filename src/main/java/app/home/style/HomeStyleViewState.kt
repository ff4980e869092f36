/*
 * Wraps the style screen's model in a Serializable view state.
 */
package app.home.style

import java.io.Serializable

data class HomeStyleViewState (
    val model: StyleUiModel,
) : Serializable
