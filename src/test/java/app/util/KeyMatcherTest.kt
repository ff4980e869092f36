/*
 * Checks KeyMatcher.resolve: match type 3 treats keys as locales, type 2 as plain strings compared
 * without case, and __def supplies the fallback value.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

class KeyMatcherTest {
    private fun select(type: Int, key: String?, entries: Any?) = KeyMatcher(key, type).resolve(entries)

    @Test
    fun localeKeysPreferExactThenRegionThenLanguageThenDefault() {
        // One key may list several locales separated by commas, so en_US matches the key
        // en_GB,en_US.
        val entries = linkedMapOf("__def" to "any", "en" to "english", "en_GB,en_US" to "us", "fr" to "french")
        assertEquals("us", select(3, "en_US", entries))
        // With no en_AU entry, the language part en is tried next.
        assertEquals("english", select(3, "en_AU", entries))
        // en_US_POSIX has no exact entry and falls back to en_US before en.
        assertEquals("us", select(3, "en_US_POSIX", linkedMapOf("en" to "english", "en_US" to "us")))
        assertEquals("any", select(3, "de_DE", entries))
    }

    @Test
    fun plainKeysMatchIgnoringCaseElseDefault() {
        val entries = linkedMapOf("__def" to "other", "COM.EXAMPLE.APP" to "ours")
        assertEquals("ours", select(2, "com.example.app", entries))
        assertEquals("other", select(2, "com.example.else", entries))
    }
}
