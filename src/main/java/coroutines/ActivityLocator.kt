package coroutines

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import continuations.CountContinuation
import continuations.SecondCountContinuation

public abstract class ActivityLocator {
    public companion object {
        private val compositionLocal: ProvidableCompositionLocal<CountContinuation?> =
            staticCompositionLocalOf { null }

        @Composable
        public fun currentActivity(): CountContinuation? {
            // An explicitly provided value wins; otherwise take the first continuation found along
            // the views produced by nextView from the current view.
            var activity = compositionLocal.current
                ?: generateSequence(LocalView.current, SecondCountContinuation.nextView)
                    .mapNotNull(SecondCountContinuation.findContinuation)
                    .firstOrNull() as CountContinuation?
            if (activity == null) {
                // Unwrap the context until one of the wrappers is a CountContinuation
                var context: Context? = LocalContext.current
                // Stops at the first CountContinuation or once the context is no longer a
                // ContextWrapper.
                while (context is ContextWrapper && context !is CountContinuation) {
                    context = context.baseContext
                }
                // The loop only exits on a non-wrapper context or on a CountContinuation, so a
                // ContextWrapper reaching this line is always a CountContinuation.
                activity = if (context is ContextWrapper) context as CountContinuation else null
            }
            // Null when the local, the view chain and the context chain all yield nothing.
            return activity
        }
    }
}
