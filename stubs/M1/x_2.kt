// Stands in for androidx.navigation's NavControllerViewModel (obfuscated M1.x_2): the view model stores of the
// back stack's entries, kept by entry id across configuration changes; c is its factory.
package M1

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class x_2 : ViewModel() {
    private val stores = HashMap<String, ViewModelStore>()

    /** The store of the entry [id], made on first use. */
    fun getViewModelStore(id: String): ViewModelStore = stores.getOrPut(id) { ViewModelStore() }

    /** The entry left the back stack: its view models are cleared. */
    fun clear(id: String) { stores.remove(id)?.clear() }

    override fun onCleared() {
        for (store in stores.values) store.clear()
        stores.clear()
    }

    companion object {
        @JvmField val c: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = x_2() as T
        }
    }
}
