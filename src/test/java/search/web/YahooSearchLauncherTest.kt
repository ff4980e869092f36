/*
 * Checks the search URIs that the launcher builds and opens through IntentLauncher, with and
 * without install referrer parameters stored in a DataStore-backed PrefsRepository. The init block
 * registers a browser activity for https view intents so the intent resolves, and opened() reads
 * the URI of the last started activity from Robolectric. The launcher loads the referrer
 * asynchronously, so a test that stores one waits with awaitReferrer before searching.
 */
package search.web

import android.content.Intent
import android.content.IntentFilter
import android.content.ComponentName
import android.net.Uri
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import animation.PrefsRepository
import app.activityresult.ComponentActivityRegister
import app.intent.IntentLauncher
import dispatchers.DispatcherFactory
import install.referrer.InstallReferrerInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class YahooSearchLauncherTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = run {
        // The preferences file is deleted first, so that a referrer stored by an earlier test does
        // not leak in; the second test relies on there being none.
        val file = File(context.filesDir, "search_test.preferences_pb").apply { delete() }
        // The DataStore scope runs on IO with a SupervisorJob, so one failing child does not
        // cancel the scope.
        PrefsRepository(PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) { file }, context.packageName)
    }

    init {
        // A browser, so the view intent resolves.
        val browser = ComponentName("org.browser", "org.browser.Main")
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") },
        )
    }

    private fun launcher() = YahooSearchLauncher(IntentLauncher(ComponentActivityRegister(), context), prefs, DispatcherFactory())

    private fun opened(): Uri = shadowOf(context).nextStartedActivity.data!!

    /** Waits for the launcher to pick up the referrer stored in the prefs. */
    private fun YahooSearchLauncher.awaitReferrer(): YahooSearchLauncher = apply {
        val end = System.currentTimeMillis() + 5000
        // Polls pendingParams every 10 ms for up to five seconds. If it never arrives, the search
        // runs without the referrer and the assertions fail.
        while (pendingParams == null && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @Test
    fun searchOpensTheQueryWithTheReferrerParameters() {
        // The referrer string holds four pieces: a normal pair, an fr override, a piece without
        // '=' and one whose value contains '='.
        runBlocking { prefs.storeInstallReferrerInfo(InstallReferrerInfo("utm_source=ads&fr=partner&junk&k=a=b", 1L, 2L, false)) }

        launcher().awaitReferrer().searchYahoo("cats & dogs", "news")

        val uri = opened()
        assertEquals("/search/search;", uri.path)
        // getQueryParameter decodes the value, so the space and the ampersand come back as typed.
        assertEquals("cats & dogs", uri.getQueryParameter("p"))
        assertEquals("news", uri.getQueryParameter("d"))
        assertEquals("ads", uri.getQueryParameter("utm_source"))
        // The referrer's fr replaces the default; a later '=' stays in the value; pieces without '=' are skipped.
        assertEquals(listOf("partner"), uri.getQueryParameters("fr"))
        assertEquals("a=b", uri.getQueryParameter("k"))
        assertFalse(uri.queryParameterNames.contains("junk"))
    }

    @Test
    fun withoutReferrerTheDefaultFrIsAddedAndNoDomain() {
        launcher().searchYahoo("weather", null)

        val uri = opened()
        // Only p and fr are present, in that order; there is no d because the domain is null.
        assertEquals(listOf("p", "fr"), uri.queryParameterNames.toList())
        assertEquals("YOUR_FR_CODE", uri.getQueryParameter("fr"))
    }
}
