/*
 * Loads one news section and exposes the outcome as a NewsState in uiState, which starts at
 * DesktopState and is given the SavedStateHandle. loadNews reads currentSection to choose trending
 * or sports, so the caller must set it first. Each load launches a coroutine in viewModelScope and
 * collects the fetch flow. Empty or error emissions become NewsIdle, a refresh emission becomes
 * NewsLoading only when requested, and data becomes Loaded through NewsMapper. onEvent turns taps
 * into links opened by referralManager, and turns retries into a refreshing load.
 */
package app.news3

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.compose.ContactPermissionState
import app.network.fetch
import app.state.LiveDataStore
import app.ui.createDefaultMessageEntry
import app.network.EmptyState
import app.network.ErrorState
import app.network.RefreshState
import app.network.StateHolder
import app.news.NewsRepository
import app.news.TrendingStoriesFetch
import app.news2.NewsResults
import app.news2.TrendingNewsItem
import app.search.model.SearchResponse
import app.sports.data.WallpaperFetchFunction
import app.sports.news.SportsNewsItem
import app.sports.news.SportsNewsResults
import intro.IntroAction
import kotlinx.coroutines.launch
import search.web.ReferralManager
import sports.SportsRepository
import ui.action.OnItemClicked
import ui.action.OnMoreClicked
import ui.action.OnRetryClicked

/**
 * Analytics calls such as logEvent are delegated to analyticsDelegate.
 */
class NewsViewModel(
    val referralManager: ReferralManager,
    val newsRepository: NewsRepository,
    val sportNewsRepository: SportsRepository,
    analyticsDelegate: AnalyticsTracker,
    savedState: SavedStateHandle
) : ViewModel(), AnalyticsTracker by analyticsDelegate {

    val uiState = LiveDataStore<NewsState>(DesktopState, savedState)
    /**
     * Stays null until the caller sets it; while it is null, loadNews does nothing.
     */
    var currentSection: ContactPermissionState? = null

    /**
     * refresh only decides whether a RefreshState emission shows NewsLoading. Nothing cancels an
     * earlier load, so overlapping calls each write to uiState as their emissions arrive.
     */
    fun loadNews(refresh: Boolean) {
        when (currentSection) {
            ContactPermissionState.TRENDING -> {
                viewModelScope.launch {
                    newsRepository.networkDataSource.fetch {
                        TrendingStoriesFetch(1, newsRepository).invokeSuspend()
                    }.createDefaultMessageEntry(
                        "Error loading trending stories"
                    ).collect {
                        // An empty result and an error are handled alike: both set NewsIdle.
                        when (it) {
                            is EmptyState -> {
                                uiState.updateState { NewsIdle }
                            }
                            is ErrorState -> {
                                uiState.updateState { NewsIdle }
                            }
                            is StateHolder<*> -> {
                                // Unwraps the payload through nullable steps, so a null response,
                                // search or results leaves results null and keeps the current
                                // state. A non-null results of another type makes the cast throw.
                                val results = ((it.data as SearchResponse<*>?)
                                    ?.response
                                    ?.search
                                    ?.results as NewsResults?)
                                if (results != null) {
                                    // Flattens every story's news into one list, so two stories
                                    // with three news each give six items. Each item gets hasFlame
                                    // == 1 as a boolean and the resized thumbnail URL, else the
                                    // original, else null.
                                    val items = buildList {
                                        results.trendingStory
                                            .data.forEach { trendingNews ->
                                                trendingNews.news.forEach { newsItem ->
                                                    add(
                                                        TrendingNewsItem(
                                                            newsItem.title, newsItem.url, trendingNews.hasFlame == 1,
                                                            newsItem.provider, newsItem.publishEpoch,
                                                            newsItem.thumbnails?.resized?.url
                                                                ?: newsItem.thumbnails?.original?.url
                                                        )
                                                    )
                                                }
                                            }
                                    }
                                    // Kind 1 makes NewsMapper read these items as
                                    // TrendingNewsItem.
                                    uiState.updateState(NewsMapper(items, 1))
                                }
                            }
                            is RefreshState -> {
                                // Without refresh, the current state stays on screen while the
                                // fetch runs.
                                if(refresh) {
                                    uiState.updateState { NewsLoading }
                                }
                            }
                        }
                    }
                }
            }
            ContactPermissionState.SPORTS -> {
                viewModelScope.launch {
                    sportNewsRepository.networkDataSource.fetch(
                        WallpaperFetchFunction(
                            sportNewsRepository, null, 0
                        )
                    ).createDefaultMessageEntry("Error loading sports news").collect {
                        when (it) {
                            is EmptyState -> {
                                uiState.updateState { NewsIdle }
                            }
                            is ErrorState -> {
                                uiState.updateState { NewsIdle }
                            }
                            is StateHolder<*> -> {
                                // Uses the same null-tolerant unwrap as the trending branch, but
                                // expects SportsNewsResults.
                                val results = (((it.data as SearchResponse<*>?)?.response?.search?.results) as SportsNewsResults?)
                                if (results != null) {
                                    val items = buildList {
                                        // Builds one SportsNewsItem per entry with no flattening,
                                        // copying each field unchanged.
                                        results.trendingStory.data.forEach { sportNewsItem ->
                                            add(
                                                SportsNewsItem(
                                                    sportNewsItem.publishEpoch, sportNewsItem.title, sportNewsItem.url,
                                                    sportNewsItem.provider, sportNewsItem.thumbnail
                                                )
                                            )
                                        }
                                    }
                                    // Kind 0 must match this SportsNewsItem list, or the cast in
                                    // NewsMapper fails.
                                    uiState.updateState(
                                        NewsMapper(
                                            items,
                                            0
                                        )
                                    )
                                }
                            }
                            is RefreshState -> {
                                if(refresh) {
                                    uiState.updateState { NewsLoading }
                                }
                            }
                        }
                    }
                }
            }
            // With no section chosen, there is no fetch and no state change.
            null -> {}
        }
    }

    /**
     * Any IntroAction other than these three has no effect.
     */
    fun onEvent(event: IntroAction) {
        when (event) {
            is OnItemClicked -> {
                // Logs the tapped URL under TrendingCard before opening it.
                logEvent("TrendingCard", mapOf("value" to event.item.url))
                // Uri.parse does not validate its input, so a malformed URL reaches openYahooUri
                // unchanged.
                referralManager.openYahooUri(Uri.parse(event.item.url))
            }
            is OnMoreClicked -> {
                // More always opens the same fixed address, whichever section is showing.
                referralManager.openYahooUri(Uri.parse("https://news.yahoo.com"))
            }
            is OnRetryClicked -> {
                // Reloads the current section with refresh on, so a RefreshState emission shows
                // NewsLoading; with no section set, nothing happens.
                loadNews(true)
            }
        }
    }
}
