/*
 * Keeps the onboarding stage state in a store built with the SavedStateHandle and turns UI events
 * into reducer functions applied to that store. On the PERMISSION stage, Next first asks for each
 * selected permission that is not yet granted, one at a time. This goes through requestNext and
 * OnboardingCallbacks kind 0 and ends in a DispatchAction. On other stages, Next and Previous
 * submit step reducers directly. Style and app choices feed the same store, while finishing writes
 * to the preferences repository and analytics calls go to the injected delegate.
 */
package app.onboarding.ui

import app.analytics.AnalyticsTracker as AnalyticsDelegate
import androidx.lifecycle.SavedStateHandle as I_2
import androidx.lifecycle.S_2
import androidx.lifecycle.viewModelScope
import animation.PrefsRepository
import app.onboarding3.AppSelection
import app.analytics.AnalyticsLogger as ClickLogger
import events.UiEvent
import app.state.LiveDataStore as SavedStateStore
import kotlin.collections.K_2
import permission.PermissionChecker
import permission.PermissionType
import permission.PermissionRequest as RequestPermissionHelper
import app.media.MediaAccessManager as RequestPhotosHelper
import app.widget.StateReducer as StageStepReducer
import stageevents.NextPressed
import stageevents.PreviousPressed
import app.style.StyleAccent
import app.style.StyleBase
import app.style.StyleUiModel
import app.style.StyleVariant
import app.gallery.ui.StateMapper
import kotlinx.coroutines.launch

class OnboardingViewModel(
    prefsRepository: PrefsRepository,
    permissionChecker: PermissionChecker,
    requestPermissionHelper: RequestPermissionHelper,
    requestPhotosHelper: RequestPhotosHelper,
    analyticsDelegate: AnalyticsDelegate,
    savedState: I_2,
) : S_2(), AnalyticsDelegate by analyticsDelegate {

    @JvmField
    val analyticsDelegate: AnalyticsDelegate = analyticsDelegate

    /**
     * Initial state: default style parts, K_2.d as the selected apps, every AppSelection entry
     * preselected as a permission, and stage index 0, the first OnboardingStage entry.
     */
    @JvmField
    val stateStore: SavedStateStore<OnboardingStagesViewState> = SavedStateStore(
        OnboardingStagesViewState(
            StyleUiModel(StyleBase.DEFAULT, StyleVariant.DEFAULT, StyleAccent.DEFAULT),
            K_2.d,
            AppSelection.entries,
            0
        ),
        savedState
    )

    @JvmField
    val prefsRepository: PrefsRepository = prefsRepository

    @JvmField
    val permissionChecker: PermissionChecker = permissionChecker

    @JvmField
    val requestPermissionHelper: RequestPermissionHelper = requestPermissionHelper

    @JvmField
    val requestPhotosHelper: RequestPhotosHelper = requestPhotosHelper

    /**
     * These overrides forward to the delegate explicitly, which is the same target that `by`
     * delegation uses.
     */
    override fun logEvent(name: String, params: Map<String, Any?>) {
        analyticsDelegate.logEvent(name, params)
    }

    override fun logScreen(screenName: String, params: Map<String, Any?>) {
        analyticsDelegate.logScreen(screenName, params)
    }

    override fun reportEvent(name: String, params: Map<String, Any?>) {
        analyticsDelegate.reportEvent(name, params)
    }

    fun onEvent(event: UiEvent) {
        when (event) {
            is NextPressed -> {
                ClickLogger.logClick(this, "NextButton")
                val store = stateStore
                // stageIndex indexes OnboardingStage.entries directly, so an index outside that
                // range throws.
                val currentStage = OnboardingStage.entries[
                    store.state.value.stageIndex
                ]
                if (currentStage == OnboardingStage.PERMISSION) {
                    // This action runs only after the last missing permission has been requested.
                    val onDone = DispatchAction(this, 2)
                    val selected =
                        store.state.value.selectedPermissions
                    // Keep only the permissions that are not granted yet
                    val missing = ArrayList<Any?>()
                    for (item in selected) {
                        val permission = item.permission
                        // Granted permissions are dropped. For example, three selected with one
                        // granted leaves two to request; if all are granted, the set is empty and
                        // requestNext runs onDone at once.
                        if (!permissionChecker.isPermissionGranted(permission)) {
                            missing.add(item)
                        }
                    }
                    // A LinkedHashSet keeps the selection order, so requestNext asks in the order
                    // the entries were selected.
                    requestNext(onDone, missing.toCollection(LinkedHashSet()))
                } else {
                    submitAction(StageStepReducer(9))
                }
            }

            is PreviousPressed -> submitAction(StageStepReducer(10))

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Requests the permissions in [set] one at a time and runs [onDone] once none are left.
     */
    fun requestNext(onDone: DispatchAction, set: LinkedHashSet<Any?>) {
        // The set is shared and mutated: each selection is removed before its request starts, so
        // the callback's set holds only the permissions still to ask for.
        if (set.isEmpty()) {
            onDone.invoke()
        } else {
            val selection = set.first() as AppSelection
            set.remove(selection)
            val callback = OnboardingCallbacks(0, this, selection, onDone, set)
            val permission = selection.permission
            // The photo picker goes through the photos helper via a lambda that forwards its
            // result to the callback; every other permission goes through the general helper,
            // which takes the callback directly.
            if (permission == PermissionType.PHOTO_PICKER) {
                requestPhotosHelper.requestPermission { callback(it) }
            } else {
                requestPermissionHelper.requestPermission(permission, callback)
            }
        }
    }

    /** The style chosen on the STYLE stage. */
    fun updateStyles(styleUiModel: StyleUiModel) {
        // StateReducer kind 0 replaces only styleUiModel and keeps the apps, permissions and stage
        // index.
        submitAction(StateReducer(styleUiModel, 0))
    }

    /** The apps chosen on the APPS stage, which the FINAL stage applies. */
    fun updateSelectedApps(apps: List<*>) {
        submitAction(StateMapper(2, apps))
    }

    /** The FINAL stage is done: onboarding is recorded as completed, and the launcher follows that flag home. */
    fun exitOnboarding() {
        // Because it runs in viewModelScope, the write is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch { prefsRepository.setOnboarded(true) }
    }

    fun submitAction(function: Function1<Any?, Any?>) {
        // Every state change goes through the store as a function from the old state to the new
        // one.
        stateStore.updateState(function)
    }
}
