package app.news2

/** A trending story as the news card collects it: the news item with its group's flame flag. */
typealias TrendingNewsItem = NewsItem
