package app.compose

import com.yahoo.launcher.R

/** The feeds the news card can show, in the order the source selector lists them, with the selector's icon and label. */
enum class AppModule(val icon: Int, val label: Int) {
    TRENDING(R.drawable.ic_news_trending, R.string.news_source_trending),
    SPORTS(R.drawable.ic_news_sports, R.string.news_source_sports);

    companion object {
        val sources: List<AppModule> = entries
    }
}

/** The news card's selected feed. */
typealias ContactPermissionState = AppModule
