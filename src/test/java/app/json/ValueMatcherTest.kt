/*
 * Tests ValueMatcher.resolve, which picks one value from a map of entries for a query. In mode 1
 * keys match the query ignoring case. In mode 2 keys are read as version conditions: comparison
 * operators, exact versions and tilde prefixes. A "__def" key supplies the value when no other key
 * matches.
 */
package app.json

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric for android.util.Log, which the matcher writes invalid versions to.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ValueMatcherTest {
    /**
     * A new matcher is built for every call, so nothing carries over between assertions.
     */
    private fun resolve(mode: Int, query: String?, entries: Any?) = ValueMatcher(query, mode).resolve(entries)

    @Test
    fun keysMatchTheQueryIgnoringCaseElseDefault() {
        val entries = linkedMapOf("__def" to "any", "PHONE" to "phone", "tablet" to "tablet")
        assertEquals("phone", resolve(1, "phone", entries))
        assertEquals("any", resolve(1, "watch", entries))
        // Without a __def entry an unmatched query gives null, and so does a null map.
        assertNull(resolve(1, "watch", mapOf("PHONE" to "phone")))
        assertNull(resolve(1, "phone", null))
    }

    @Test
    fun versionKeysMatchByOperator() {
        // 1.9.9 is not below 1.0, not at least 2.0 and not 1.5.0, so it falls to __def.
        val ranges = linkedMapOf("<1.0" to "old", ">=2.0" to "new", "1.5.0" to "exact", "__def" to "default")
        assertEquals("old", resolve(2, "0.9.9", ranges))
        assertEquals("new", resolve(2, "2.0.0", ranges))
        assertEquals("new", resolve(2, "10.1", ranges))
        // Missing parts count as 0, on both sides.
        assertEquals("exact", resolve(2, "1.5", ranges))
        assertEquals("default", resolve(2, "1.9.9", ranges))
        // For 1.0, >1.0 fails and <=1.0 holds; for 1.0.1 the keys come in the other order and >1.0
        // is still the one chosen.
        assertEquals("le", resolve(2, "1.0", mapOf(">1.0" to "gt", "<=1.0" to "le")))
        assertEquals("gt", resolve(2, "1.0.1", mapOf("<=1.0" to "le", ">1.0" to "gt")))
    }

    @Test
    fun tildeKeysFixTheGivenPrefix() {
        // ~>1.2.3 accepts 1.2.x from 1.2.3 up. 1.2.5 matches, 1.2.2 is too low, and 1.3.0 leaves
        // the fixed 1.2 prefix.
        val patch = mapOf("~>1.2.3" to "patch")
        assertEquals("patch", resolve(2, "1.2.5", patch))
        assertNull(resolve(2, "1.2.2", patch))
        assertNull(resolve(2, "1.3.0", patch))
        val minor = mapOf("~>1.2" to "minor")
        assertEquals("minor", resolve(2, "1.7.1", minor))
        assertNull(resolve(2, "2.2", minor))
        // ~>1 fixes only the major part, so any 1.x matches, here 1.9.
        assertEquals("major", resolve(2, "1.9", mapOf("~>1" to "major")))
    }

    @Test
    fun invalidVersionsNeverMatch() {
        // Keys that are not versions, such as latest or a blank, never match and fall through to
        // __def, as does a query that is not a version.
        assertEquals("default", resolve(2, "1.0", mapOf("latest" to "bad", " " to "blank", "__def" to "default")))
        assertEquals("default", resolve(2, "beta", mapOf("1.0" to "one", "__def" to "default")))
    }
}
