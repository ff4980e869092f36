package app.homestyle.icon

/**
 * How much of a grid cell the icon and its label give up: a larger reduction leaves smaller icons.
 */
enum class IconScale(val sizeReduction: Float) {
    SMALL(0.4f),
    MEDIUM(0.3f),
    LARGE(0.2f),
}
