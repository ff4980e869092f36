// Stands in for Hilt's activity and retained component managers (made-up name). The activity's
// manager builds the activity component (FeatureFlagRegistry) over the retained one; the retained
// manager (parent: the activity) keeps its component in a view model that outlives configuration
// changes. Each builds its component once.
package components

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.inject.FeatureFlagRegistry
import app.inject.ScopedComponent
import app.viewmodel3.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import retained.RetainedComponentViewModel

class ComponentManager(val owner: ComponentActivity, val parent: Any) : GeneratedComponentManager<Any> {
    constructor(activity: ComponentActivity) : this(activity, ComponentManager(activity, activity))

    private var component: Any? = null

    @Synchronized
    override fun generatedComponent(): Any = component ?: create().also { component = it }

    private fun create(): Any =
        if (parent is ComponentManager) {
            val scoped = parent.generatedComponent() as ScopedComponent
            FeatureFlagRegistry(scoped.component, scoped)
        } else {
            ViewModelProvider(owner, HiltViewModelFactory(1, owner)).get(RetainedComponentViewModel::class.java).component
        }
}
