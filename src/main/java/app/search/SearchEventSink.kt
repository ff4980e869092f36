package app.search

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker
import app.navigation.routes.ScreenEventBus
import app.search.events.SearchQueryEvent
import appsflyer.AppsFlyerModule
import search.web.ReferralManager

/**
 * The search route's view model: takes the search screen's events. A submitted query opens a web
 * search with the install-referrer parameters.
 */
class SearchEventSink(
    val appsFlyerModule: AppsFlyerModule,
    val screenEventBus: ScreenEventBus,
    val referralManager: ReferralManager,
    private val analyticsDelegate: AnalyticsTracker,
    savedState: SavedStateHandle,
) : ViewModel(), AnalyticsTracker by analyticsDelegate {

    /** The search field's text, which the search screen hands to its sections. */
    val searchText = mutableStateOf("")

    fun onEvent(event: SearchQueryEvent) {
        referralManager.searchYahoo(event.query, null)
    }
}
