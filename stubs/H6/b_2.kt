// Stands in for an R8-merged restart lambda of the Compose compiler (obfuscated name H6.b_2: the changed flags, a
// kind and one argument): reruns the composable of its kind, asking it to reuse its defaults (changed | 1).
// Kind 1 is UiHelpers.OnboardingScreen, kind 4 the settings screen.
package H6

import app.compose.util2.UiHelpers
import app.onboarding.ui.OnboardingViewModel

class b_2(private val changed: Int, private val kind: Int, private val a: Any?) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, force: Any?) = when (kind) {
        1 -> UiHelpers.OnboardingScreen(a as OnboardingViewModel, composer as Q.o, changed or 1)
        4 -> app.ui.util.settingsScreen(a as app.viewmodel3.SettingsViewModel, composer as Q.o, changed or 1)
        5 -> app.ui.ComposeSupport.AboutRoute(a as app.settings2.SettingsViewModel, composer as Q.o, changed or 1)
        else -> throw IllegalStateException("No restart for kind $kind")
    }
}
