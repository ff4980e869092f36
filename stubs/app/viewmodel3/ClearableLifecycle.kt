// Stands in for Hilt's view model lifecycle (made-up name): hands on to Hilt's retained lifecycle,
// whose listeners hear when the view model is cleared.
package app.viewmodel3

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl

class ClearableLifecycle {
    private val lifecycle = RetainedLifecycleImpl()

    fun notifyCleared() = lifecycle.dispatchOnCleared()
}
