package app.news3

/** Before the first load. */
data object DesktopState : NewsState()

/** A retry is under way. */
data object NewsLoading : NewsState()

/** Nothing could be loaded: the card offers a retry. */
data object NewsIdle : NewsState()
