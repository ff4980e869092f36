package app.compose

/** The feeds the news card can show, in the order the source selector lists them. */
enum class AppModule {
    TRENDING,
    SPORTS;

    companion object {
        val sources: List<AppModule> = entries
    }
}

/** The news card's selected feed. */
typealias ContactPermissionState = AppModule
