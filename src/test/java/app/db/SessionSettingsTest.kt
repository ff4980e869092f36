/*
 * Checks how SessionHolder parses a settings JSON object. Without expires_at, the expiry is the
 * parse time plus cache_duration in seconds, here 60 s or 60 000 ms. An explicit expires_at is
 * taken as it is. The backoff base passes straight through, while the rate and step, absent from
 * the JSON, take the values asserted here.
 */
package app.db

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SessionSettingsTest {

    @Test
    fun reportSettingsExpireWhenGivenOrAfterTheirCacheDurationAndCarryTheUploadBackoff() {
        val holder = SessionHolder(0, B4.e_2())
        val json = JSONObject("""{"settings_version":3,"cache_duration":60,"on_demand_backoff_base":2.0,"features":{}}""")
        val before = System.currentTimeMillis()
        val settings = holder.parseSettings(json)
        assertTrue(settings.expiresAtMillis in before + 60_000..System.currentTimeMillis() + 60_000)
        assertEquals(2.0, settings.onDemandBackoffBase, 0.0)
        assertEquals(10.0, settings.onDemandUploadRatePerMinute, 0.0)
        assertEquals(60, settings.onDemandBackoffStepDurationSeconds)

        json.put("expires_at", 1234L)
        assertEquals(1234L, holder.parseSettings(json).expiresAtMillis)
    }
}
