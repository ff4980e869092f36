/*
 * Supplies theme values to Compose through two static composition locals: spacing, and a
 * DesktopStateLoaded value chosen by dark or light mode. ThemedContent provides both locals around
 * its content. The readers return whatever the nearest provider set, or the default instances when
 * no provider is present. The composer-taking functions read the same locals through composer.k
 * and cast the result.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

object LocalHolder {
    /**
     * Because these are static locals, providing a new value recomposes the whole provided
     * subtree, not only the composables that read it.
     */
    val LocalSpacing: ProvidableCompositionLocal<AppDimens> = staticCompositionLocalOf { AppDimens() }

    val LocalShapes: ProvidableCompositionLocal<DesktopStateLoaded> = staticCompositionLocalOf { DesktopStateLoaded() }

    @Composable
    fun ThemedContent(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
        // darkTheme defaults to the system setting, and callers can pass a value to force either
        // theme.
        val shapes = if (darkTheme) AppContext.dark else AppContext.light
        CompositionLocalProvider(
            LocalSpacing provides AppDimensProvider.dimens,
            LocalShapes provides shapes,
            content = content
        )
    }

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

    // The same reads in the compiled form, taking the composer.
    @JvmStatic fun currentShapes(composer: Q.o): DesktopStateLoaded = composer.k(LocalShapes) as DesktopStateLoaded
    @JvmStatic fun currentSpacing(composer: Q.o): AppDimens = composer.k(LocalSpacing) as AppDimens
    /**
     * colors, dimens, dimensions and spacing are aliases of the two readers above.
     */
    @JvmStatic fun colors(composer: Q.o): DesktopStateLoaded = currentShapes(composer)
    @JvmStatic fun dimens(composer: Q.o): AppDimens = currentSpacing(composer)
    @JvmStatic fun dimensions(composer: Q.o): AppDimens = currentSpacing(composer)
    @JvmStatic fun spacing(composer: Q.o): AppDimens = currentSpacing(composer)
}
