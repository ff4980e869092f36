package app.compose.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.desktop.home.HomeViewModel

/**
 * Reloads the drawer's apps each time [lifecycleOwner] resumes, so apps installed or removed
 * while the launcher was away show up. The first resume is skipped unless [hasObservedInitially],
 * since the drawer has just loaded them.
 */
fun observeDrawerLifecycle(lifecycleOwner: LifecycleOwner, hasObservedInitially: Boolean, viewModel: HomeViewModel) {
    var skipNextResume = !hasObservedInitially
    lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            if (skipNextResume) skipNextResume = false else viewModel.refreshApps()
        }
    })
}
