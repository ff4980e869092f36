package ui.action

import intro.IntroAction
import news.NewsItem

/** A news row was tapped. */
class OnItemClicked(val item: NewsItem) : IntroAction()
