package app.style

/** The icon shape offered on the style stage; ActiveState maps it to the stored IconShape. */
enum class StyleBase {
    DEFAULT,
}
