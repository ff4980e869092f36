/*
 * Tests SearchSettingsViewModel's open events and its title search under Robolectric. Open events
 * go through IntentLauncher, and started() reads back each started intent. The search runs through
 * searchFilterCoroutine after ReloadSettings has loaded the catalogue of settings.
 */
package searchsettings

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.activityresult.ComponentActivityRegister
import app.intent.IntentLauncher
import app.resources.ResourceProvider
import app.settings.search.event.ReloadSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import searchsettings.events.OpenSearchSettings
import searchsettings.events.OpenSetting
import settings.intents.SettingsIntents

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchSettingsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val viewModel = SearchSettingsViewModel(
        IntentLauncher(ComponentActivityRegister(), context),
        ResourceProvider(context),
        SavedStateHandle(),
    )

    private fun started(): Intent = shadowOf(context).nextStartedActivity

    @Test
    fun opensTheChosenSettingOrTheSystemSettingsSearch() {
        // single fails the test if the catalogue has no Wi-Fi entry or more than one.
        val wifi = SettingsIntents.settingsIntents.single { it.action == "android.settings.WIFI_SETTINGS" }

        viewModel.handleEvent(OpenSetting(wifi))
        val opened = started()
        assertEquals("android.settings.WIFI_SETTINGS", opened.action)
        // NEW_TASK is set, which Android needs when an activity is started from the application
        // context rather than from an activity.
        assertTrue(opened.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        viewModel.handleEvent(OpenSearchSettings)
        assertEquals("android.search.action.SEARCH_SETTINGS", started().action)
    }

    @Test
    fun searchKeepsTheTopThreeRankedTitlesAndABlankQueryHidesTheSection() {
        // Loads the settings list that the searches below filter.
        viewModel.handleEvent(ReloadSettings)

        // No title starts with "in" (that check is case-sensitive), so the first three titles
        // holding it win, in catalogue order, then show sorted by title.
        searchFilterCoroutine(viewModel, "in")
        val shown = viewModel.searchSettingsState.state.value
        // Three titles come back even though more catalogue titles may contain "in", and they are
        // sorted by title.
        assertEquals(listOf("Input method", "Internal storage", "Voice input"), shown.matchingItems.map { it.title })
        assertTrue(shown.isVisible)

        // A query of only a space counts as blank and hides the section.
        searchFilterCoroutine(viewModel, " ")
        assertFalse(viewModel.searchSettingsState.state.value.isVisible)
    }
}
