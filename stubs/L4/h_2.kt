// Stands in for androidx lifecycle's ViewModelProvider (obfuscated name): hands on to the real one.
package L4

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class h_2(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    @JvmField
    val provider = ViewModelProvider(store, factory, extras)

    /** get(key, modelClass) */
    fun j(key: String, modelClass: kotlin.reflect.KClass<*>): androidx.lifecycle.ViewModel = provider.get(key, modelClass.java as Class<androidx.lifecycle.ViewModel>)
}
