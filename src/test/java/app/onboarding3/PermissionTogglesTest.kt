/*
 * Drives the onboarding3 permission view model by handing one PermissionStateReducer per toggle to
 * its state holder, and records each list passed to onChange. The state keeps a map from every
 * toggled selection to its last value. onChange receives only the selections that are currently
 * on, in the order they were first added to the map, and the map is kept in the SavedStateHandle.
 */
package app.onboarding3

import androidx.lifecycle.SavedStateHandle
import app.analytics.AnalyticsTracker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PermissionTogglesTest {
    private val noAnalytics = object : AnalyticsTracker {
        override fun trackElementTap(name: String, params: Map<String, String>) {}
        override fun trackScreenView(screenName: String, params: Map<String, String>) {}
        override fun trackEvent(name: String, params: Map<String, String>) {}
    }

    @Test
    fun togglesKeepThePermissionMapAndReportOnlyGrantedOnes() {
        val savedState = SavedStateHandle()
        val viewModel = OnboardingViewModel(noAnalytics, savedState)
        val reported = mutableListOf<List<AppSelection>>()
        viewModel.onChange = { reported += it }

        viewModel.stateHolder.updateState(PermissionStateReducer(viewModel, AppSelection.PHOTOS, true))
        // Switching LOCATION off on its first toggle still adds a false entry, and the report
        // stays [PHOTOS].
        viewModel.stateHolder.updateState(PermissionStateReducer(viewModel, AppSelection.LOCATION, false))
        viewModel.stateHolder.updateState(PermissionStateReducer(viewModel, AppSelection.CONTACTS, true))
        // Turning PHOTOS off keeps its key with false, so the map still holds three entries and
        // the last report is [CONTACTS].
        viewModel.stateHolder.updateState(PermissionStateReducer(viewModel, AppSelection.PHOTOS, false))

        val expected = mapOf(AppSelection.PHOTOS to false, AppSelection.LOCATION to false, AppSelection.CONTACTS to true)
        assertEquals(expected, viewModel.stateHolder.state.value.permissionStates)
        assertEquals(
            listOf(listOf(AppSelection.PHOTOS), listOf(AppSelection.PHOTOS), listOf(AppSelection.PHOTOS, AppSelection.CONTACTS), listOf(AppSelection.CONTACTS)),
            reported,
        )
        // A view model recreated from the saved state starts from the last toggles.
        assertEquals(expected, OnboardingViewModel(noAnalytics, savedState).stateHolder.state.value.permissionStates)
    }
}
