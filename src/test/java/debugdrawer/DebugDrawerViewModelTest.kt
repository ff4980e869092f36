/*
 * Builds a DebugDrawerViewModel over a real preferences DataStore backed by a test file and checks
 * that its state shows the onboarded flag and both ask policies. Some values are written as raw
 * DataStore edits and one through PrefsRepository, so both paths have to reach the state. After
 * each test, close clears the ViewModelStore and cancels the store's coroutine scope.
 */
package debugdrawer

import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import animation.PrefsRepository
import app.wallpaper2.AskPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DebugDrawerViewModelTest {
    /**
     * The scope that runs the DataStore; SupervisorJob stops one failed child from cancelling the
     * others, and close cancels the whole scope.
     */
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val viewModels = ViewModelStore()

    @After
    fun close() {
        viewModels.clear()
        storeScope.cancel()
    }

    @Test
    fun drawerShowsOnboardedFlagAndBothAskPoliciesFromPrefs() {
        val context = RuntimeEnvironment.getApplication()
        // The file is deleted first so that values left by an earlier run cannot satisfy the
        // check.
        val file = File(context.filesDir, "debug_drawer_test.preferences_pb").apply { delete() }
        val dataStore = PreferenceDataStoreFactory.create(scope = storeScope) { file }
        val prefs = PrefsRepository(dataStore, context.packageName)
        runBlocking {
            // Onboarded and the contacts policy are written directly as keys, the policy stored by
            // its code, while the other policy goes through setAskPolicy.
            dataStore.edit {
                it[prefs.onboarded] = true
                it[prefs.contactsAskCode] = AskPolicy.DONT_SHOW_AGAIN.code
            }
            prefs.setAskPolicy(AskPolicy.ASK_LATER)
        }

        // A factory is needed because the model takes the repository and a SavedStateHandle;
        // getting the model from a ViewModelStore lets close clear it.
        val viewModel = ViewModelProvider(viewModels, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                DebugDrawerViewModel(prefs, SavedStateHandle()) as T
        })[DebugDrawerViewModel::class.java]

        val expected = DebugDrawerViewState(true, AskPolicy.ASK_LATER, AskPolicy.DONT_SHOW_AGAIN)
        // The collectors resume on the main looper once the store's reads arrive.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.state.state.value == expected) return
            Thread.sleep(10)
        }
        assertEquals(expected, viewModel.state.state.value)
    }
}
