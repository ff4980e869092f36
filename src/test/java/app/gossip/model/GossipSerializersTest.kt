/*
 * Checks that the serializer from ConfigSerializers decodes a GossipResults object. "q" becomes
 * the query, each "r" item's "k" becomes its name, and an optional "fd" object supplies its
 * display data, while a body without "r" is rejected.
 */
package app.gossip.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GossipSerializersTest {

    /** The results' serializer reads the query and its items, display data included; "r" is required. */
    @Test
    fun resultsSerializerDecodesItemsAndRequiresResults() {
        @Suppress("UNCHECKED_CAST")
        val serializer = ConfigSerializers().serializer() as KSerializer<GossipResults>
        val results = Json.decodeFromString(serializer, """{"q":"ne","r":[{"k":"news"},{"k":"nets","fd":{"title":"Nets"}}]}""")
        assertEquals("ne", results.query)
        assertEquals(listOf("news", "nets"), results.results.map { it.name })
        // Only the second item has an "fd" object, so only it carries a title; the first item's
        // data may be null, hence the safe call.
        assertEquals("Nets", results.results[1].data?.title)
        // runCatching keeps the failure so its type and message can be checked; the message must
        // name the missing key 'r'.
        val missing = runCatching { Json.decodeFromString(serializer, """{"q":"ne"}""") }.exceptionOrNull()
        assertTrue(missing is MissingFieldException && missing.message!!.contains("'r'"))
    }
}
