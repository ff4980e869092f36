package app.desktop.model

/**
 * Why an app is recommended; apps ranked by launch count are MOST_USED.
 */
enum class RecommendedAppType {
    MOST_USED,
}
