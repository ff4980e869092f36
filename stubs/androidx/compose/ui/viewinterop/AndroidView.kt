// Stand-in for Compose UI's AndroidView (androidx.compose.ui.viewinterop.a_2): creates the view once per call
// site from the factory with the composition's context and applies onUpdate on every pass; the view is not attached.
package androidx.compose.ui.viewinterop

import android.content.Context

object a_2 {
    /** AndroidView(factory, modifier, onReset, onRelease, update, composer, changed, defaults) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(factory: Function1<*, *>, modifier: c0.o?, onReset: Function1<*, *>?, onRelease: Function1<*, *>?,
                     update: Function1<*, *>?, composer: Q.o, changed: Int, defaults: Int) {
        composer.S(-1)
        var view = composer.H()
        if (view === Q.k_2.a) {
            val context = composer.k(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.b) as Context
            view = (factory as Function1<Any?, Any?>).invoke(context)
            composer.c0(view)
        }
        (update as Function1<Any?, Any?>?)?.invoke(view)
        composer.p(false)
    }
}

/** AndroidView in source form, on the ambient composer. */
fun <T : android.view.View> AndroidView(factory: (Context) -> T, modifier: c0.o = c0.o, update: (T) -> Unit = {}) =
    a_2.b(factory, modifier, null, null, update, androidx.compose.runtime.currentComposer, 0, 0)
