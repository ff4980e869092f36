// Stand-in for the screen scaffolds the settings screens compose through (made-up name app.screens.ScreenScaffolds):
// a titled screen with a back action, and lifecycle-compose's LifecycleEventEffect in compiled form.
package app.screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

object ScreenScaffolds {
    /** (title, onBack, modifier, content, composer, changed, defaults): the title bar draws nothing here, the content is composed. */
    @JvmStatic fun titledScreen(title: String, onBack: Function0<*>, modifier: c0.o?, content: Any?, composer: Q.o, changed: Int, defaults: Int) {
        composer.W()
        Q.invokeComposable(content, composer)
        composer.p(true)
    }

    /** LifecycleEventEffect(event, lifecycleOwner, onEvent) */
    @JvmStatic fun lifecycleEventEffect(event: Lifecycle.Event, lifecycleOwner: LifecycleOwner?, onEvent: Function0<*>, composer: Q.o, changed: Int) =
        s3.d_2.c(event, lifecycleOwner, onEvent, composer, changed)
}
