package app.desktop

import app.desktop.model.RecommendedAppItem

/**
 * The recommended (most used) apps the home screen and search show, best first.
 */
data class RecommendedResult(val data: List<RecommendedAppItem>)
