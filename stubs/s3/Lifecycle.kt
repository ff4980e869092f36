// Stand-in for the lifecycle-compose helpers merged into s3.d_2: viewModel() for a composable and
// LifecycleEventEffect; both work on the real androidx.lifecycle classes. The same merged class holds Image(bitmap) (b).
package s3

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object d_2 {
    /** Image(bitmap, modifier, contentScale, composer): draws nothing in the stand-in. */
    @JvmStatic fun b(bitmap: Any?, modifier: c0.o?, contentScale: Any?, composer: Q.o) {
        composer.W()
        composer.p(true)
    }

    /** viewModel(modelClass, owner, factory, extras): the owner's view model of that class. */
    @JvmStatic fun <T : ViewModel> O(modelClass: Class<T>, owner: Any?, factory: Any?, extras: Any?, composer: Q.o): T {
        owner as ViewModelStoreOwner
        val provider = if (factory is ViewModelProvider.Factory)
            ViewModelProvider(owner.viewModelStore, factory, extras as? CreationExtras ?: CreationExtras.Empty)
        else ViewModelProvider(owner)
        return provider[modelClass]
    }

    /** LifecycleEventEffect(event, lifecycleOwner, onEvent): runs onEvent each time the owner's lifecycle sends event. */
    @JvmStatic fun c(event: Lifecycle.Event, lifecycleOwner: LifecycleOwner?, onEvent: Function0<*>, composer: Q.o, changed: Int) {
        val owner = lifecycleOwner ?: composer.k(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.c) as LifecycleOwner
        val latest = Q.d_2.N(onEvent, composer)
        Q.d_2.d(owner, { _: Any? ->
            val observer = LifecycleEventObserver { _, e -> if (e == event) latest.value.invoke() }
            owner.lifecycle.addObserver(observer)
            object : Q.DisposableEffectResult { override fun dispose() = owner.lifecycle.removeObserver(observer) }
        }, composer)
    }

    /** The app's titled screen (title, onBack, modifier, content, composer, changed, defaults): a top bar with the
     *  title and a back button over a column holding the content; the stand-in draws neither bar nor button. */
    @JvmStatic fun e(title: String, onBack: Function0<*>, modifier: c0.o?, content: Any?, composer: Q.o, changed: Int, defaults: Int) {
        composer.W()
        Q.invokeComposable(content, composer, z.c0_2.a)
        composer.p(true)
    }
}
