// Stand-in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner read (merged into J1.b_2): the composition's
// lifecycle owner when it also owns view models (the activity the stand-in composition runs in).
package J1

object b_2 {
    /** LocalViewModelStoreOwner.current, or null when none is in scope. */
    @JvmStatic fun a(composer: Q.o): androidx.lifecycle.ViewModelStoreOwner? =
        runCatching { composer.k(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.c) }.getOrNull()
            as? androidx.lifecycle.ViewModelStoreOwner
}
