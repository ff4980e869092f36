// Stands in for an R8-merged restart lambda of the Compose compiler (obfuscated name A7.b_2: the changed flags, a
// kind and two arguments): reruns the composable of its kind with its arguments, asking it to reuse its defaults
// (changed | 1). Kinds 5-7 are the onboarding apps row, screen and content, 8 UiHelpers.PermissionsScreen, 14 a
// settings row, 22 the wallpaper screen.
package A7

import app.compose.util2.UiHelpers
import app.onboarding3.OnboardingPermissionsViewState
import app.ui.util.onboardingAppRow
import app.ui.util.onboardingAppsContent
import app.ui.util.onboardingAppsScreen
import app.ui.util.settingsItem
import app.ui.util.wallpaperScreen

class b_2(private val changed: Int, private val kind: Int, private val a: Any?, private val b: Any?) :
    Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, force: Any?) {
        composer as Q.o
        when (kind) {
            5 -> onboardingAppRow(a as app.onboarding2.OnboardingAppUiModel, b as () -> Unit, composer, changed or 1)
            6 -> onboardingAppsScreen(a as app.icon.IconShape, b as (Any?) -> Unit, composer, changed or 1)
            7 -> onboardingAppsContent(a as app.onboarding.OnboardingAppsViewState, b as (Any?) -> Unit, composer, changed or 1)
            8 -> UiHelpers.PermissionsScreen(a as OnboardingPermissionsViewState, b as (Any?) -> Unit, composer, changed or 1)
            14 -> settingsItem(a as app.viewmodel3.SettingsViewModel.SettingsItemViewModel, b as (Any?) -> Unit, composer, changed or 1)
            22 -> wallpaperScreen(a as app.wallpaper3.WallpaperViewModel, b as (Any?) -> Unit, composer, changed or 1)
            12 -> app.ui.ComposeSupport.SourceScreen(a as app.compose.AppModule, b as () -> Unit, composer, changed or 1)
            13 -> app.ui.ComposeSupport.ArticleRow(a as news.NewsItem, b as () -> Unit, composer, changed or 1)
            15 -> app.ui.ComposeSupport.AboutItemRow(
                a as app.settings2.AboutItemViewModel, b as (app.settings2.AboutItemViewModel) -> Unit, composer, changed or 1
            )
            else -> throw IllegalStateException("No restart for kind $kind")
        }
    }
}
