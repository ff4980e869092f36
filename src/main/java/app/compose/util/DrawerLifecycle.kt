package app.compose.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.desktop.home.HomeViewModel

/**
 * Reloads the drawer's apps each time [lifecycleOwner] resumes, so apps installed or removed
 * while the launcher was away show up. Only the first call ([hasObservedInitially] false) adds the
 * observer; it skips the resume that adding it replays, since the drawer has just loaded its apps.
 */
fun observeDrawerLifecycle(lifecycleOwner: LifecycleOwner, hasObservedInitially: Boolean, viewModel: HomeViewModel) {
    if (hasObservedInitially) return
    var replayedResume = true
    lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            if (replayedResume) replayedResume = false else viewModel.refreshApps()
        }
    })
}
