/*
 * Holds the search screen's trending view state in a LiveDataStore backed by the SavedStateHandle,
 * starting hidden with no items, and forwards AnalyticsTracker calls to the injected delegate.
 */
package search

import app.analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import appsflyer.AppsFlyerModule
import search.web.ReferralManager
import app.state.LiveDataStore
import app.trending.TrendingRepository

internal class SearchViewModel(
    val appsFlyerModule: AppsFlyerModule,
    val referralManager: ReferralManager,
    internal val trendingRepository: TrendingRepository,
    private val analyticsDelegate: AnalyticsTracker,
    savedState: SavedStateHandle
) : ViewModel() , AnalyticsTracker by analyticsDelegate {

    //region Fields
    val state = LiveDataStore(
        SearchTrendingViewState(false, emptyList()),
        savedState
    )
    /**
     * Not stored in saved state; QueryUpdateAction writes it before deriving visibility.
     */
    var query : String = ""
    //endregion
}
