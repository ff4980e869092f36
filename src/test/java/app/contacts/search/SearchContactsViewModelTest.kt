/*
 * Exercises the contact search view model under Robolectric: it loads contacts through the fake
 * provider, filters them by a query and dials a number. It also walks the permission card from
 * request through denial to settings and dismissal. Each test builds a fresh view model over a
 * preferences file that is deleted first. The register and request objects are shared with the
 * test, so it can reach into them after construction. The datastore scope is cancelled after each
 * test. State arrives asynchronously, so the tests poll the published state with awaitState
 * instead of reading it once.
 */
package app.contacts.search

import android.Manifest
import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Looper
import android.provider.ContactsContract
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import animation.PrefsRepository
import app.activityresult.ComponentActivityRegister
import app.contacts.ContactsSource
import app.contacts.LoadContactsTest
import app.contacts.search.event.DismissPermission
import app.contacts.search.event.ReloadContacts
import app.contacts.search.event.RetryContacts
import app.intent.IntentLauncher
import dispatchers.DispatcherFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import permission.PermissionChecker2
import permission.PermissionRequest
import java.io.File
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SearchContactsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope. close cancels the
     * scope, so datastore work does not outlive the test.
     */
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Kept as fields so a test can set the register's activity reference and the request's result
     * launcher after the view model holds them.
     */
    private val register = ComponentActivityRegister()
    private val request = PermissionRequest()

    @After
    fun close() = storeScope.cancel()

    private fun viewModel(): SearchContactsViewModel {
        // Deleting the file first means each view model starts from empty preferences, whatever an
        // earlier test stored.
        val file = File(context.filesDir, "contacts_test.preferences_pb").apply { delete() }
        val prefs = PrefsRepository(PreferenceDataStoreFactory.create(scope = storeScope) { file }, context.packageName)
        return SearchContactsViewModel(
            ContactsSource(context.contentResolver, DispatcherFactory()),
            IntentLauncher(register, context),
            prefs,
            PermissionChecker2(register, context),
            request,
            SavedStateHandle(),
        )
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 10 ms between checks, so the wait
     * is about two seconds plus idle time. If the condition never holds, it returns the last state
     * instead of failing, and the caller's assertion reports the mismatch.
     */
    private fun SearchContactsViewModel.awaitState(done: (SearchContactsViewState) -> Boolean): SearchContactsViewState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(searchState.state.value)) return searchState.state.value
            Thread.sleep(10)
        }
        return searchState.state.value
    }

    /** Lets the package manager resolve intents of [action], as a dialer, messenger or settings app would. */
    private fun handles(action: String, scheme: String) {
        // Registers a made-up activity with a filter for the action, the default category and the
        // scheme, so that an intent of that action and scheme resolves to it.
        val handler = ComponentName("handler", "handler.A")
        shadowOf(context.packageManager).addActivityIfNotPresent(handler)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            handler,
            IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) },
        )
    }

    @Test
    fun queryFiltersLoadedContactsAndACallRowDials() = runBlocking {
        val provider = Robolectric.setupContentProvider(LoadContactsTest.Contacts::class.java, ContactsContract.AUTHORITY)
        provider.contacts += arrayOf<Any?>(1, "Ada", null)
        provider.contacts += arrayOf<Any?>(2, "Adam", null)
        provider.contacts += arrayOf<Any?>(3, "Bob", null)
        provider.phones += "1" to "555-1"
        shadowOf(context).grantPermissions(Manifest.permission.READ_CONTACTS)
        val vm = viewModel()
        // READ_CONTACTS was granted before the view model was built, so this reload should move
        // the status to GRANTED.
        vm.handleEvent(ReloadContacts)
        vm.awaitState { it.permissionStatus == PermissionStatus.GRANTED }

        // Invokes the query continuation directly with the test's coroutine. "AD" matches Ada and
        // Adam but not Bob, so the matching ignores case.
        QueryUpdateContinuation(vm, "AD")(this)
        val state = vm.awaitState { it.contacts.size == 2 }

        assertEquals(listOf("Ada", "Adam"), state.contacts.map { it.name })
        // Only contact 1 has a phone row, so Adam comes back with no numbers.
        assertEquals(listOf(listOf("555-1"), emptyList()), state.contacts.map { it.phoneNumbers })
        assertTrue(state.isVisible)
        handles(Intent.ACTION_DIAL, "tel")
        var interactions = 0
        // Clicking the call row must report exactly one interaction and start a dial intent for
        // the contact's number.
        SearchItemAction({ interactions++ }, vm, state.contacts[0], 0).invoke()
        assertEquals(1, interactions)
        val dial = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:555-1", dial.data.toString())
    }

    @Test
    fun permissionCardRequestsThenOpensSettingsAndStaysHiddenOnceDismissed() {
        val vm = viewModel()
        // Without the grant, the first status computed is NOT_GRANTED, and the card is visible.
        assertEquals(PermissionStatus.NOT_GRANTED, vm.awaitState { it.permissionStatus != null }.permissionStatus)
        assertTrue(vm.searchState.state.value.isVisible)
        val asked = mutableListOf<String>()
        // Records each requested permission instead of showing a system dialog.
        request.activityResultLauncher = object : ActivityResultLauncher<String>() {
            override fun launch(input: String, options: ActivityOptionsCompat?) { asked += input }
            override fun unregister() {}
            override fun getContract() = throw UnsupportedOperationException()
        }
        // The register holds its activity weakly. Giving it a live activity lets the retry path
        // reach one.
        register.activityRef = WeakReference(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())

        vm.handleEvent(RetryContacts)
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), asked)
        // Denied with no rationale left to show: only the app's settings can grant it now.
        request.pendingCallback!!.invoke(false)
        assertEquals(PermissionStatus.DENIED, vm.searchState.state.value.permissionStatus)
        handles(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package")
        // A second retry after the denial opens the app's settings page, and the unchanged count
        // of requests shows it did not ask again.
        vm.handleEvent(RetryContacts)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(context).nextStartedActivity.action)
        assertEquals(1, asked.size)

        vm.handleEvent(DismissPermission)
        // Dismissing clears the status to null, which hides the card.
        val dismissed = vm.awaitState { it.permissionStatus == null }
        assertFalse(dismissed.isVisible)
    }
}
