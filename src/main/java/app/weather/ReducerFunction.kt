/*
 * Implements one Function1 whose invoke branches on the integer kind and casts both its argument
 * and the captured value to fixed types for that branch. Most branches are state reducers: they
 * copy a view state and replace one field with the captured value. Other branches forward an event
 * or a location to a captured view model, build descriptor text, or turn a forecast holder into a
 * weather UI state. Each kind has to be paired with matching argument and captured types, because
 * a mismatched cast throws ClassCastException at the moment of invocation. weatherFetchCoroutine
 * uses kind 0 with its drag handler.
 */
@file:Suppress("UNCHECKED_CAST")

package app.weather

import android.location.Location
import android.net.Uri
import app.animation.transition.DragStartHandler
import app.compose.ContactPermissionState as SourceOption
import app.compose.ViewState as SourceSelectorState
import meltavex.MeltaVexViewModel as ContactsUtils
import app.contacts.search.PermissionStatus as LocationSource
import app.contacts.search.SearchContactsViewState
import app.desktop.home.AppDrawerViewState
import events.EditModeExitedEvent as LongValue
import app.flow2.DesktopViewModel
import app.flow2.DesktopViewState
import app.flow2.HomeViewState
import app.icon.IconShape
import app.launcher.RemoveDesktopItemDto
import app.launcherprompt.PromptAction as LauncherItem
import app.onboarding.OnboardingAppsViewState
import app.onboarding.OnboardingViewModel
import app.onboarding.ui.OnboardingStagesViewState
import app.onboarding2.OnboardingAppUiModel
import app.onboarding3.OnboardingPermissionsViewState
import app.onboarding3.AppSelection as OnboardingStage
import app.search.SearchEventSink
import app.search.events.SearchQueryEvent
import app.network.StateHolder
import app.network.NetworkResult as StateHolderWrapper
import app.wallpaper2.ImageBase
import app.weather.data.ForecastResponse
import app.weather.data.HourlyForecast
import app.weather.viewmodel.Unavailable as EmptyForecastState
import app.weather.viewmodel.Loaded
import app.weather.viewmodel.ForecastState as WeatherForecastUiState
import app.weather2.WeatherCardUiModel
import app.weather2.WeatherForecastUiState as WeatherHourUiModel
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.RandomAccess
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import search.SearchTrendingViewState
import search.SearchViewModel
import search.web.YahooSearchLauncher
import u0.r_2
import u0.t_2

/** Function object whose behaviour is selected by [kind]; [captured] is the value it closes over. */
class ReducerFunction(
    val kind: Int,
    val captured: Any?,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind at 18, so invoke ignores its argument and maps the holder's forecast data
     * instead. The scope parameter is accepted but not stored.
     */
    constructor(holder: StateHolderWrapper, scope: u8.v_2) : this(18, holder)

    /**
     * Any kind outside 0 to 28, including a negative one, reaches the else branch, and that branch
     * requires a HomeViewState argument.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Reports each drag movement and consumes the change
            val change = p1 as t_2
            val offset = i0.b_2(r_2.i(change, false))
            (captured as DragStartHandler).invoke(change, offset)
            change.a()
            Unit
        }
        1 -> {
            val builder = p1 as G8.a_2
            val serializer = captured as E8.c_2
            O4.a_2.i0(String.Companion)
            G8.a_2.a(builder, "type", I8.t0_2.b)
            G8.a_2.a(
                builder,
                "value",
                android.support.v4.media.session.a_2.x(
                    "kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">",
                    G8.k_2.b,
                    arrayOf<G8.g_2>(),
                ),
            )
            builder.b = serializer.b
            Unit
        }
        2 -> {
            val index = p1 as Int
            val descriptor = captured as G8.h_2
            // The index has to be valid for both f and g, or the lookup throws. The result reads
            // as "name: serialName".
            descriptor.f[index] + ": " + descriptor.g[index].serialName
        }
        3 -> {
            // Slides in from an offset of (14, -8) as the animated value reaches 1
            val progress = captured as Q.Y0_2<*>
            // Both offsets shrink to zero as progress reaches 1. At progress 0.5 the offset is (7,
            // -4). At 0.9, 1.4 and -0.8 truncate toward zero and give (1, 0).
            W0.h_2(
                W3.u0_2.g(
                    ((1.0f - (progress.value as Number).toFloat()) * 14.0f).toInt(),
                    ((1.0f - (progress.value as Number).toFloat()) * -8.0f).toInt(),
                ),
            )
        }
        4 -> {
            val currentViewState = p1 as OnboardingAppsViewState
            val apps = currentViewState.apps as Iterable<*>
            // Presizes the list to the number of apps, or to 10 when apps is not a Collection.
            val list = ArrayList<OnboardingAppUiModel>((apps as? Collection<*>)?.size ?: 10)
            for (app in apps as Iterable<OnboardingAppUiModel>) {
                // Recomputes the selected flag of every app from the view model's current
                // selectedApps. An app whose package left that set therefore becomes unselected.
                list.add(app.copy(selected = (captured as OnboardingViewModel).selectedApps.contains(app.packageName)))
            }
            currentViewState.copy(apps = list)
        }
        5 -> {
            val viewState = p1 as OnboardingAppsViewState
            viewState.copy(iconShape = captured as IconShape)
        }
        6 -> {
            val builder = p1 as G8.a_2
            builder.b = (captured as I8.c0_2).b
            Unit
        }
        7 -> {
            val index = p1 as Int
            val descriptor = captured as I8.h0_2
            descriptor.e[index] + ": " + descriptor.i(index).serialName
        }
        8 -> {
            val builder = p1 as G8.a_2
            val triple = captured as I8.u0_2
            G8.a_2.a(builder, "first", triple.a.descriptor)
            G8.a_2.a(builder, "second", triple.b.descriptor)
            G8.a_2.a(builder, "third", triple.c.descriptor)
            Unit
        }
        9 -> {
            p1 as OnboardingPermissionsViewState
            // Discards the previous state entirely. The new state holds only the captured map.
            OnboardingPermissionsViewState(permissionStates = captured as Map<OnboardingStage, Boolean>)
        }
        10 -> {
            val viewState = p1 as OnboardingStagesViewState
            val remaining = ArrayList<OnboardingStage>()
            for (item in viewState.selectedPermissions as Iterable<*>) {
                // Compares by identity, so every occurrence of the captured instance is dropped,
                // while an equal but distinct object stays in the list.
                if (item as OnboardingStage !== captured as OnboardingStage) {
                    remaining.add(item)
                }
            }
            viewState.copy(selectedPermissions = remaining)
        }
        11 -> {
            // Opens the same fixed weather news URI on every call, and the argument is ignored.
            val uri = Uri.parse("https://www.yahoo.com/news/weather")
            (captured as YahooSearchLauncher).openYahooUri(uri)
            Unit
        }
        12 -> {
            val query = p1 as String
            val event = SearchQueryEvent(query)
            (captured as SearchEventSink).onEvent(event)
            Unit
        }
        13 -> {
            val viewState = p1 as SearchContactsViewState
            viewState.copy(permissionStatus = captured as LocationSource)
        }
        14 -> {
            val location = p1 as Location
            val contacts = captured as ContactsUtils
            contacts.location = location
            // The location is assigned before the restart so that the restarted search sees the
            // new value.
            contacts.restartSearch()
            Unit
        }
        15 -> {
            val viewState = p1 as SourceSelectorState
            viewState.copy(showSourceSelector = false, selectedSourceItem = captured as SourceOption)
        }
        16 -> {
            val location = p1 as Location
            (captured as ReducerFunction).invoke(location)
            Unit
        }
        17 -> {
            val viewState = p1 as SearchTrendingViewState
            viewState.copy(
                isVisible = (captured as SearchViewModel).query.isBlank() &&
                    !(viewState.trendingItems as Collection<*>).isEmpty(),
            )
        }
        18 -> {
            // A null data value, or a holder without a forecast, gives the unavailable state.
            val forecast = (captured as StateHolder<*>).data as ForecastResponse?
            val state: WeatherForecastUiState
            if (forecast != null) {
                // First caps the list at six entries and then keeps the last five. With 10 hourly
                // entries, indices 0 to 5 are taken and 1 to 5 are kept, so the first hour is
                // skipped. With 4 entries, all four stay.
                val list: List<*> = (forecast.hourly as Iterable<*>).take(6)
                val size = list.size
                val lastHours: List<*>
                if (5 >= size) {
                    lastHours = (list as Iterable<*>).toList()
                } else {
                    // Keep only the last five entries
                    val tail = ArrayList<Any?>(5)
                    // Random-access lists are read by index. Other lists start an iterator at size
                    // - 5 so that the elements are not walked from the head.
                    if (list is RandomAccess) {
                        for (index in size - 5 until size) {
                            tail.add(list[index])
                        }
                    } else {
                        val iterator = list.listIterator(size - 5)
                        while (iterator.hasNext()) {
                            tail.add(iterator.next())
                        }
                    }
                    lastHours = tail
                }
                val hours = ArrayList<WeatherHourUiModel>((lastHours as? Collection<*>)?.size ?: 10)
                for (hour in lastHours as Iterable<HourlyForecast>) {
                    val timestamp = hour.timestamp
                    // The formatter is rebuilt for every hour. The "h a" pattern yields text such
                    // as "3 PM", and the marker follows the default locale.
                    val formatter = DateTimeFormatter.ofPattern("h a")
                    // Treats the timestamp as epoch milliseconds and renders it in the device's
                    // current zone, so the same forecast can show different hours on different
                    // devices.
                    val time = Instant.ofEpochMilli(timestamp).atZone(ZoneId.systemDefault()).format(formatter)
                    hours.add(WeatherHourUiModel(time, hour.temperature, hour.condition))
                }
                state = Loaded(
                    WeatherCardUiModel(
                        forecast.location,
                        forecast.temperature,
                        forecast.condition,
                        forecast.description,
                        hours,
                    ),
                )
            } else {
                state = EmptyForecastState
            }
            state
        }
        19 -> {
            (captured as j2.e_2).z = true
            Unit
        }
        // Prevents endless recursion when a collection contains itself by printing "(this
        // Collection)" for that element. A null element prints "null".
        20 -> if (p1 === captured as Collection<*>) "(this Collection)" else p1.toString()
        21 -> {
            val entry = p1 as Map.Entry<*, *>
            val map = captured as Map<*, *>
            val builder = StringBuilder()
            val key = entry.key
            // Applies the same self-reference guard to the key and the value, which produces
            // "key=value" or "(this Map)=value".
            val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
        }
        22 -> (p1 as KTypeProjection).toString()
        23 -> {
            val index = p1 as Int
            (captured as V.l_2).e(index)
        }
        24 -> {
            val viewState = p1 as AppDrawerViewState
            // Only the second component of the captured pair replaces installedApps, and the first
            // is ignored.
            viewState.copy(installedApps = (captured as Pair<*, *>).second as List<Nothing>)
        }
        25 -> {
            // A null id is still wrapped in the exit event and sent to the view model.
            val id = p1 as Long?
            val longValue = LongValue(id)
            (captured as DesktopViewModel).onEvent(longValue)
            Unit
        }
        26 -> {
            val viewState = p1 as HomeViewState
            viewState.copy(removeItemDto = captured as RemoveDesktopItemDto)
        }
        27 -> {
            val viewState = p1 as HomeViewState
            // The captured prompt action may be null, and in that case the dialog state is set to
            // null.
            viewState.copy(defaultLauncherDialogState = captured as LauncherItem?)
        }
        28 -> {
            val viewState = p1 as HomeViewState
            viewState.copy(wallpaperStateHolder = captured as ImageBase)
        }
        else -> {
            val viewState = p1 as HomeViewState
            // Fallback for every unmatched kind, which replaces the desktop view state inside the
            // home state.
            viewState.copy(desktopViewState = captured as DesktopViewState)
        }
    }
}
