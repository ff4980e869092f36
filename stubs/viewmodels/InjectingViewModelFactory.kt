// Stands in for Hilt's HiltViewModelFactory under a made-up name: the view models whose class names
// the activity component lists come from the component's providers (HiltViewModelFactory kind 0),
// the others from the activity's default factory.
package viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodel3.HiltViewModelFactory
import builders.ViewModelComponentBuilder
import di.singleton.ProviderMap

class InjectingViewModelFactory(
    private val keys: ProviderMap,
    private val delegate: ViewModelProvider.Factory,
    private val builder: ViewModelComponentBuilder,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        if (keys.containsKey(modelClass.name)) {
            HiltViewModelFactory(0, builder).create(modelClass, extras)
        } else {
            delegate.create(modelClass, extras)
        }
}
