// Stands in for androidx's ViewModelProvider under a made-up name: hands on to it.
package lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ViewModelLookup(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, extras)

    fun getViewModel(key: String, modelClass: KClass<out ViewModel>): ViewModel = provider.get(key, modelClass.java)
}
