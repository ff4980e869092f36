package app.style

/**
 * The home grid size offered on the style stage, largest first; applyPreferences maps it to the
 * desktop grid by ordinal.
 */
enum class StyleAccent {
    FIVE_BY_FIVE,
    FOUR_BY_FOUR,
    THREE_BY_THREE,
    TWO_BY_TWO;

    companion object {
        @JvmField val DEFAULT = FOUR_BY_FOUR
    }
}
