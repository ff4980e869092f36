package app.theme

/**
 * Holds the body read from the default config asset until the SDK hands it on.
 */
class ThemeContinuation {
    @JvmField var context: String? = null
}
