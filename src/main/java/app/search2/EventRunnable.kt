/*
 * Runs one of eight actions chosen by kind, using three untyped slots that each branch casts to
 * what it needs. Kinds 0 to 3 handle a click on a search result (an app, gossip, contact or
 * trending item): they invoke the callback in first, then act through the view model in second on
 * the item in third. Kinds 4 and 5 forward a value to a callback, and kind 6 returns a Boolean
 * from pager state. Any other kind computes symmetric pan limits for a zoomed image from container
 * size, image size and scale.
 */
package app.search2

import android.net.Uri
import androidx.lifecycle.L_2
import appevents.AppClickedEvent
import app.search2.SearchAppItem.App as AppItem
import app.contacts.search.event.OpenContact as ContactClickedEvent
import app.contacts.search.SearchContactsItem as ContactItem
import app.contacts.search.SearchContactsViewModel as ContactSearchViewModel
import crop.PanBounds
import gallery.ImageSet
import app.desktop.item.DesktopUiModel
import geometry.PackedSize
import app.gossip.model.SearchGossipItem as GossipItem
import gossipevents.GossipClickedEvent
import meltavex.MeltaVexViewModel as SearchGossipViewModel
import androidx.compose.ui.hapticfeedback.HapticFeedback
import app.coroutines.CoroutineLauncher as JobLauncher
import app.intent.MessageSender as AppLaunchHelper
import D.L_2 as PagerPageState
import snapshot.MutableObservableValue
import snapshot.ObservableFloat
import snapshot.ObservableValue
import toggles.ToggleFlag
import search.SearchViewModel as TrendingSearchViewModel
import trendingevents.TrendingItemClickedEvent
import search.Trending as TrendingItem
import kotlin.math.floor

class EventRunnable(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : () -> Any? {

    /**
     * Kinds 0 to 5 return Unit; only kind 6 and the crop branch return a real value.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (first as Function0<*>).invoke()
                val app: AppItem = third as AppItem
                AppClickedEvent(app)
                val viewModel = second as SearchAppsViewModel
                // The view model's scope runs AppLaunchContinuation for the app; the package name
                // is then sent through the launch helper.
                JobLauncher.launch(L_2.i(viewModel), null, null, AppLaunchContinuation(viewModel, app, null), 3)
                AppLaunchHelper.sendMessage(viewModel.contextNavigator, app.packageName)
                Unit
            }
            1 -> {
                (first as Function0<*>).invoke()
                val item = third as GossipItem
                GossipClickedEvent(item)
                val viewModel = second as SearchGossipViewModel
                // The router receives the item's title together with its metadata as the link.
                val router = viewModel.referralManager
                val link = item.metadata
                router.searchYahoo(item.title, link)
                Unit
            }
            2 -> {
                (first as Function0<*>).invoke()
                val state = ContactClickedEvent(third as ContactItem)
                (second as ContactSearchViewModel).handleEvent(state)
                Unit
            }
            3 -> {
                (first as Function0<*>).invoke()
                val item = third as TrendingItem
                TrendingItemClickedEvent(item)
                val viewModel = second as TrendingSearchViewModel
                val keyword = item.keyword
                // The keyword reaches two trackers under different keys, KEYWORD and value, before
                // the item's url is parsed and opened.
                val params = mapOf(Pair("KEYWORD", keyword))
                viewModel.appsFlyerModule.logEvent("custom_af_trending_search_started", params)
                viewModel.trackEvent("TrendingSearch", mapOf(Pair("value", keyword)))
                val router = viewModel.referralManager
                val url = item.url
                router.openYahooUri(Uri.parse(url))
                Unit
            }
            4 -> {
                // The callback gets the current value only while the flag is enabled; otherwise
                // nothing is called.
                if ((first as ToggleFlag).enabled) {
                    val value = (third as ObservableValue<*>).value
                    (second as Function1<Any?, *>).invoke(value)
                }
                Unit
            }
            5 -> {
                (first as HapticFeedback).perform(0)
                // The haptic call comes before the selected id is handed to the callback.
                val selectedId = (third as ImageSet).selectedId
                (second as Function1<Any?, *>).invoke(selectedId)
                Unit
            }
            // The result is true only when first is true and the pager's current or settled page
            // is the last page. With 5 pages, current 3 and settled 4 gives true.
            6 -> {
                var visible = true
                if ((first as ObservableValue<*>).value as Boolean) {
                    val pageState = second as PagerPageState
                    val current = pageState.currentPage
                    val images = (third as DesktopUiModel).pages
                    if (current != images.lastIndex && pageState.settledPage != images.lastIndex) {
                        visible = false
                    }
                } else {
                    visible = false
                }
                visible
            }
            else -> {
                // Crop
                val containerSize = ((first as MutableObservableValue<*>).value as unit.PackedSize).bounds
                val imageSize = ((second as MutableObservableValue<*>).value as unit.PackedSize).bounds
                val scale = (third as ObservableFloat).floatValue
                // Any zero or negative dimension gives zero bounds, which also keeps the divisions
                // below from dividing by zero.
                if (PackedSize.width(containerSize) > 0.0f &&
                    PackedSize.height(containerSize) > 0.0f &&
                    PackedSize.width(imageSize) > 0.0f &&
                    PackedSize.height(imageSize) > 0.0f
                ) {
                    // True when the container is relatively wider than the image. Height then
                    // equals the image height and width is the container's width scaled by the
                    // height ratio. Otherwise width equals the image width and height follows the
                    // container's aspect.
                    val fitsHeight = PackedSize.height(containerSize) / PackedSize.width(containerSize) <
                            PackedSize.height(imageSize) / PackedSize.width(imageSize)
                    val newHeight = if (fitsHeight) {
                        PackedSize.height(imageSize)
                    } else {
                        PackedSize.width(imageSize) / PackedSize.width(containerSize) * PackedSize.height(containerSize)
                    }
                    val newWidth = if (fitsHeight) {
                        val ratio = PackedSize.height(imageSize) / PackedSize.height(containerSize)
                        PackedSize.width(containerSize) * ratio
                    } else {
                        PackedSize.width(imageSize)
                    }
                    // Example: container 100 wide and 200 high, image 300 by 300, scale 2.
                    // fitsHeight is false, so newHeight is 600 and newWidth is 300. Horizontal pan
                    // is floor((600 - 300) / 2 / 2) = 75 and vertical pan is floor((1200 - 300) /
                    // 2 / 2) = 225.
                    val scaledHeight = newHeight * scale
                    val horizontalOverflow = (newWidth * scale - PackedSize.width(imageSize)) / scale
                    val half = 2.0f
                    val horizontalPan = floor(horizontalOverflow / half)
                    val verticalPan = floor((scaledHeight - PackedSize.height(imageSize)) / scale / half)
                    // Vertical limits come first and horizontal second, each symmetric around
                    // zero.
                    PanBounds(-verticalPan, verticalPan, -horizontalPan, horizontalPan)
                } else {
                    PanBounds(-0.0f, 0.0f, -0.0f, 0.0f)
                }
            }
        }
    }

}
