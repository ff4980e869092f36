/*
 * Routes each value of a flow to one of many targets, with an integer kind choosing the behaviour,
 * for a single collector class. Each branch casts both the target and the incoming value to the
 * types it needs, so a kind paired with the wrong target or value type fails with a
 * ClassCastException on the first emission. The branches update state holders, log install
 * referrer results, forward values to a channel, or refresh a cache. Kind 15 keeps the first value
 * in a reference and ends the collection early. Any kind outside 0 to 15 falls to the final
 * branch, which treats the value as a Resource.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core.flow

import app.weather.ReducerFunction as SearchAction
import android.os.Build
import android.view.View
import app.installedapps.AppsRepository
import app.installedapps.AppListState as LoadResult
import app.installedapps.LoadedState as Loaded
import install.referrer.InstallReferrerInfo as ReferrerInfo
import caching.CacheEntry
import caching.EntryHolder
import callbacks.ConnectionCallback
import dallarex.model.WallpaperPage as ContentItem
import app.flow2.ViewStateMapper as ContentAction
import meltavex.MeltaVexViewModel as GossipFeed
import app.apps2.AppIconUiModel as AppIconModel
import app.info.AppInfo as InstalledApp
import interaction.CancelEvent
import interaction.DownEvent
import interaction.EnterEvent
import interaction.ExitEvent
import interaction.GainEvent
import interaction.Interaction
import interaction.LossEvent
import interaction.UpEvent
import app.onboarding2.OnboardingAppUiModel as AppItem
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import app.launcher3.DefaultLauncherPromptManager as DefaultHomePrompter
import launcher.PromptRequest
import logging.Logger2 as AppLogger
import app.wallpaper2.AskPolicy as PromptChoice
import app.gallery.ui.LambdaDispatch as ItemsReducer
import app.gallery.ui.StateMapper as ListReducer
import app.referrer.ReferrerDependencies as ReferrerTracker
import app.media.MediaAccessManager as RequestTracker
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import runtime.MutableValue
import app.wallpaper3.WallpaperViewModel as ContentScreenModel
import search.SearchViewModel as TrendingSearches
import app.onboarding.OnboardingViewModel as AppSelectionModel
import app.navigation.LauncherViewModel as ToggleModel
import snapshot.StateList
import storage.CachedStore
import storage.FinalState
import textinput.Api34TextInput
import textinput.TextInputSession
import debugdrawer.ViewStateUpdate as ToggleUpdate
import search.web.ReferralManager as ReferrerStore

/**
 * Flow collector whose behaviour is chosen by [kind]; every emitted value is applied to [target].
 */
class ActionCollector(
    val kind: Int,
    val target: Any?,
) : FlowCollector<Any?> {

    /**
     * Runs once per emitted value in the collecting coroutine, so a branch that suspends also
     * delays the upstream flow.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Converting through Number accepts Int, Long or Double emissions as well as Float.
            0 -> (target as ScaleHolder).scale.update((value as Number).toFloat())
            1 -> {
                val info = value as ReferrerInfo?
                if (info == null) {
                    AppLogger.tree.debug("Install referrer info not found. Retrieving...")
                    val client = (target as ReferrerTracker).installReferrerClient
                    client.startConnection(ConnectionCallback(11, target))
                } else {
                    AppLogger.tree.debug("Install referrer info found. $info")
                }
            }
            2 -> {
                val result = value as LoadResult?
                if (result is Loaded) {
                    val model = target as AppSelectionModel
                    // Every installed app becomes an unselected item. Its icon uses the shape read
                    // from the model's state at the moment of mapping.
                    val filtered = (result.data as Iterable<InstalledApp>).map { app ->
                        val icon = model.state.state.value.iconShape.let { shape ->
                            AppIconModel(app.versionCode, app.icon, app.packageName, shape)
                        }
                        AppItem(app.appName, app.packageName, icon, false)
                    }
                    val newPackages = filtered.map { it.packageName }
                    // Prunes selections whose package is missing from the new list. For example,
                    // selected [a, b] and new packages [a, c] removes b. filterNot builds a
                    // separate list first, so removing from selectedApps while iterating is not a
                    // concurrent modification.
                    model.selectedApps.filterNot { newPackages.contains(it) }.forEach {
                        model.selectedApps.remove(it)
                    }
                    // The list state is replaced only after the selections have been pruned, and
                    // only for a Loaded result. Any other result is ignored.
                    model.state.updateState(ItemsReducer(3, filtered, model))
                }
            }
            3 -> {
                val v = target as TextInputSession
                // Below API 34 this branch does nothing. The session's state must be a View, or
                // the cast throws.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34TextInput.instance.notifyView(v.getInputMethodManager(), v.state as View)
                }
            }
            4 -> {
                val interactions = target as StateList<Interaction>
                // Keeps a list of interactions still in progress. Each start event is added, and
                // each ending event removes the start event it refers to. An UpEvent with no down
                // event does nothing, and a null value matches no branch.
                when (val widgetState = value as Interaction?) {
                    is EnterEvent -> interactions.add(widgetState)
                    is ExitEvent -> interactions.remove(widgetState.enter)
                    is GainEvent -> interactions.add(widgetState)
                    is LossEvent -> interactions.remove(widgetState.gain)
                    is DownEvent -> interactions.add(widgetState)
                    is UpEvent -> widgetState.down?.let { interactions.remove(it) }
                    is CancelEvent -> interactions.remove(widgetState.down)
                }
            }
            5 -> {
                // Unlike kind 1, a null value is stored as well, which clears pendingParams.
                val installReferrer = value as ReferrerInfo?
                AppLogger.tree.debug("Install referrer info found. $installReferrer")
                (target as ReferrerStore).pendingParams = installReferrer
            }
            6 -> {
                val response = value as Resource?
                val model = target as GossipFeed
                when (response) {
                    is Success -> {
                        // Null data becomes an empty list. Loading leaves the current gossips and
                        // published results unchanged.
                        model.gossips = response.data as List<Nothing>? ?: emptyList()
                        model.publishResults()
                    }
                    is Failure, is Idle -> {
                        model.gossips = emptyList()
                        model.publishResults()
                    }
                    is Loading -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            7 -> {
                val response = value as Resource?
                val model = target as TrendingSearches
                when (response) {
                    is Success -> {
                        // Success, Failure and Idle all apply the list reducer first and the
                        // search action second. Only Success supplies real items, and Failure also
                        // logs the error.
                        val list = response.data as List<Nothing>? ?: emptyList()
                        val state = model.state
                        state.updateState(ListReducer(5, list))
                        state.updateState(SearchAction(17, model))
                    }
                    is Failure -> {
                        val exception = response.error
                        val message = "Error loading trending searches"
                        AppLogger.tree.error(exception, message)
                        val state = model.state
                        state.updateState(ListReducer(5, emptyList()))
                        state.updateState(SearchAction(17, model))
                    }
                    is Loading -> {}
                    is Idle -> {
                        val state = model.state
                        state.updateState(ListReducer(5, emptyList()))
                        state.updateState(SearchAction(17, model))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // A null value here throws on the Boolean cast.
            8 -> {
                (target as RequestTracker).requested = value as Boolean
            }
            9 -> {
                (target as MutableValue).value = (value as Number).toInt()
            }
            10 -> {
                val prompter = target as DefaultHomePrompter
                val promptResult = value as PromptChoice?
                if (!(prompter.appsRepository as AppsRepository).isDefaultHome()) {
                    val promptState = prompter.promptState
                    if (promptState.value == null) {
                        if (promptResult == PromptChoice.DONT_SHOW_AGAIN) {
                            return
                        }
                        val askLater = promptResult == PromptChoice.ASK_LATER
                        promptState.value = PromptRequest(askLater)
                    }
                }
            }
            // send suspends while the channel buffer is full, which pauses this collection.
            11 -> {
                (target as ProducerScope<Any?>).send(value)
            }
            12 -> {
                val store = target as CachedStore
                // The emitted value is ignored. Each emission only triggers a re-read while the
                // cache has not reached a FinalState.
                if (store.cache.currentState() !is FinalState) {
                    CachedStore.readAndCache(store, true)
                }
            }
            13 -> {
                // The Boolean is wrapped in an update and applied to the model's UI state. A null
                // value throws on the cast.
                val update = ToggleUpdate(1, value as Boolean)
                val model = target as ToggleModel
                model.uiState.updateState(update)
            }
            14 -> {
                (target as EntryHolder).current.set(value as CacheEntry?)
            }
            15 -> {
                // Keeps the value and stops the collection.
                (target as Ref.ObjectRef<Any?>).element = value
                // The exception carries this collector, so the code that started the collection
                // can tell this stop apart from other failures.
                throw AbortFlowException(this)
            }
            else -> {
                // The value must be a non-null Resource. When its data is null, no state update is
                // made.
                val data = (value as Resource).data as ContentItem?
                if (data != null) {
                    val action = ContentAction(7, data)
                    (target as ContentScreenModel).updateState(action)
                }
            }
        }
    }
}
