/*
 * Checks that a generated cookie has the 13-character form and that the generator's source name
 * matches the listener's name for its source. It also checks that the cache writer stores the
 * cookie and the given fields in the disk cache file, each field followed by the listener's line
 * separator.
 */
package app.cookie

import app.config.ConfigValue
import app.queue.ConsentSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BCookieCacheWriterTest {

    @Test
    fun generatedCookieIsWrittenToTheDiskCache() {
        val context = RuntimeEnvironment.getApplication()
        val settings = ConsentSettings()
        val listener = ConsentListener(settings, context, ConfigValue(3))
        val generator = BCookieGenerator(settings, listener, context)
        BCookieGenerator.initBCookie(generator)
        val bcookie = BCookieGenerator.decodeBCookie(generator, generator.sourceValue)
        assertTrue(bcookie.matches(Regex("[0-9a-v]{13}")))
        assertEquals(ConsentListener.getSourceName(listener, generator.source), generator.sourceName)

        // Both nulls and the 0 come out as empty fields, as the expected text shows, and the last
        // field, like the others, ends with a separator.
        BCookieCacheWriter(listener, bcookie, null, "acct", 0, "v2", "us", null, "x").run()

        val sep = ConsentListener.LINE_SEPARATOR
        val written = context.openFileInput("com.yahoo.data.bcookieprovider.diskcache_file.bcookie").reader().readText()
        assertEquals(listOf("4", bcookie, "", "acct", "", "v2", "us", "", "x", "").joinToString(sep), written)
    }
}
