package app.wallpaper2

/** What the user answered to the default-launcher prompt; stored by [code]. */
enum class AskPolicy(val code: Int) {
    NEVER_ASKED(0),
    ASK_LATER(1),
    DONT_SHOW_AGAIN(2),
}
