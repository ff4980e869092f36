// Stands in for Hilt's HiltViewModelFactory under its obfuscated name (S7.f_2): the factory a composable's
// view model comes from. The activity's default factory already routes injected view models to their
// component's providers (BaseViewModelActivity), so this one hands every request on to it.
package S7

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class f_2(private val delegateFactory: ViewModelProvider.Factory) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        delegateFactory.create(modelClass, extras)

    companion object {
        /** HiltViewModelFactory.createInternal(activity, delegateFactory) */
        @JvmStatic fun d(activity: Any?, delegateFactory: ViewModelProvider.Factory): f_2 = f_2(delegateFactory)
    }
}
