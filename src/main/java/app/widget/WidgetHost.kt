/*
 * Exposes the widget host to composables below ProvideWidgetHost.
 */
package app.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.widget3.LifecycleAppWidgetHost

/**
 * The default, from ScreenFactory(0), is used when no provider encloses the reader.
 */
val LocalWidgetHost = staticCompositionLocalOf(ScreenFactory(0))

@Composable
fun ProvideWidgetHost(
    appWidgetHost: LifecycleAppWidgetHost,
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalWidgetHost provides appWidgetHost,
        content = content
    )
}
