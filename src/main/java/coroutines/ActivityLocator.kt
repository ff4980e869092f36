package coroutines

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.activity.OnBackPressedDispatcherOwner
import continuations.SecondCountContinuation

public abstract class ActivityLocator {
    public companion object {
        private val compositionLocal: ProvidableCompositionLocal<OnBackPressedDispatcherOwner?> =
            staticCompositionLocalOf { null }

        @Composable
        public fun currentActivity(): OnBackPressedDispatcherOwner? {
            // An explicitly provided value wins; otherwise take the first continuation found along
            // the views produced by nextView from the current view.
            var activity = compositionLocal.current
                ?: generateSequence(LocalView.current, SecondCountContinuation.nextView)
                    .mapNotNull(SecondCountContinuation.findContinuation)
                    .firstOrNull() as OnBackPressedDispatcherOwner?
            if (activity == null) {
                // Unwrap the context until one of the wrappers is an OnBackPressedDispatcherOwner
                var context: Context? = LocalContext.current
                // Stops at the first OnBackPressedDispatcherOwner or once the context is no longer a
                // ContextWrapper.
                while (context is ContextWrapper && context !is OnBackPressedDispatcherOwner) {
                    context = context.baseContext
                }
                // The loop only exits on a non-wrapper context or on an OnBackPressedDispatcherOwner, so a
                // ContextWrapper reaching this line is always an OnBackPressedDispatcherOwner.
                activity = if (context is ContextWrapper) context as OnBackPressedDispatcherOwner else null
            }
            // Null when the local, the view chain and the context chain all yield nothing.
            return activity
        }
    }
}
