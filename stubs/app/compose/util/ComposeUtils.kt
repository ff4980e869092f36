// Stands in for an R8-merged helper class under a made-up name; so far its Play services member (a task that
// is already finished with the given result) and navigation's navDeepLink (buildDeepLink).
package app.compose.util

import com.google.android.gms.tasks.Task

object ComposeUtils {
    /** navDeepLink(deepLinkBuilder): the link the builder describes. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun buildDeepLink(deepLinkBuilder: Function1<*, *>): navigation.NavDeepLink =
        I3.b_2.u0(deepLinkBuilder as Function1<Any?, Any?>)

    @JvmStatic
    fun <T> completedTask(result: T): Task<T> = Task(result)

    /** Modifier.clip(shape) */
    @JvmStatic
    fun clip(modifier: c0.o, shape: j0.P_2): c0.o = modifiers.ClipModifiers.clip(modifier, shape)

    /** BackHandler(enabled, onBack) */
    @JvmStatic
    fun backHandler(enabled: Boolean, onBack: Function0<*>, composer: Q.o, changed: Int) = H3.b_2.c(enabled, onBack, composer, changed)
}
