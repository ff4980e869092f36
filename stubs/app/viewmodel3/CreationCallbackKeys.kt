// Stands in for Hilt's creation-callback extras key (made-up name): it is Hilt's own key.
package app.viewmodel3

object CreationCallbackKeys {
    @JvmField val CALLBACK = dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.CREATION_CALLBACK_KEY
}
