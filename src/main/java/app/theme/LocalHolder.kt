package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

    /**
     * Static local: changing the provided value recomposes the whole subtree. Without a provider,
     * reads get the default AppDimens().
     */
    val LocalSpacing: ProvidableCompositionLocal<AppDimens> = staticCompositionLocalOf { AppDimens() }

    val LocalShapes: ProvidableCompositionLocal<DesktopStateLoaded> = staticCompositionLocalOf { DesktopStateLoaded() }

    @Composable
    fun ThemedContent(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        // By default, darkTheme follows the system setting.
        val shapes = if (darkTheme) AppContext.dark else AppContext.light
        CompositionLocalProvider(
            LocalSpacing provides AppDimensProvider.dimens,
            LocalShapes provides shapes,
            content = content
        )
    }

    /**
     * Only reads the local, so it fails nowhere that has a composition.
     */
    @Composable
    @ReadOnlyComposable
    fun currentShapes(): DesktopStateLoaded {
        return LocalShapes.current
    }

    @Composable
    @ReadOnlyComposable
    fun currentSpacing(): AppDimens {
        return LocalSpacing.current
    }
