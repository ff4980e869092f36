/*
 * Checks how the config SDK handles values: how a ConfigValueHolder chooses between experiment,
 * scheduled and feature values, how ExperimentCache keeps a device-local variant override across
 * reloads, and how ConfigJsonParser converts cached and parsed values. The two helpers build an
 * Experiment named layout with variants a and b, which set news:cols to 4 and 5, so the variant
 * being served can be read off the cols value.
 */
package com.yahoo.android.dallarex.internal

import com.google.gson.JsonParser
import element.PropertyValue
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConfigValuesTest {

    /**
     * Maps each pair's name to a PropertyKey in the news namespace and copies the result into a
     * HashMap before assigning it.
     */
    private fun variant(name: String, vararg values: Pair<String, Any>) = ExperimentPayload().apply {
        rootKey = name
        entries = HashMap(values.associate { PropertyKey("news", it.first) to it.second })
    }

    /**
     * Each call returns a new Experiment, so the second load in the reload test gives the cache an
     * object that carries no override.
     */
    private fun experiment(assigned: String?, overridden: String? = null) = Experiment().apply {
        name = "layout"
        variants = hashMapOf("a" to variant("a", "cols" to 4), "b" to variant("b", "cols" to 5))
        this.assigned = assigned
        this.overridden = overridden
    }

    @Test
    fun propertyValueTakesExperimentThenActiveScheduleThenFeature() {
        // The TimedValue bounds below are in epoch seconds, so 3600 is one hour.
        val now = System.currentTimeMillis() / 1000
        val holder = ConfigValueHolder(0)
        holder.featureValue = "feature"
        // A block that starts later is kept but not served yet.
        holder.addTimedEntry(TimedValue("later", now + 3600, now + 7200))
        assertEquals("feature", holder.value)
        // This block started ten seconds ago and ends in an hour, so it is active now and wins
        // over the feature value.
        holder.addTimedEntry(TimedValue("scheduled", now - 10, now + 3600))
        assertEquals("scheduled", holder.value)
        // An experiment value wins even while a scheduled block is active.
        holder.expValue = "experiment"
        assertEquals("experiment", holder.value)
    }

    @Test
    fun reloadedExperimentsKeepTheLocalOverride() {
        val cache = ExperimentCache()
        cache.loadExperiments(arrayListOf(experiment("a")))
        // An opt-in picks variant b on this device.
        (cache.experimentsByName["layout"] as Experiment).overridden = "b"
        // Reloading with an unoverridden copy must still serve variant b: cols resolves to 5, and
        // the saved JSON reports b as assigned.
        cache.loadExperiments(arrayListOf(experiment("a")))

        val served = cache.experimentsByKey[PropertyKey("news", "cols")] as Experiment
        assertEquals(5, served.resolveVariant()!!.entries[PropertyKey("news", "cols")])
        assertEquals("b", cache.toJson().getJSONObject("experiments").getJSONObject("layout").getString("assigned"))
        // An override of ___none___ resolves to no variant at all.
        assertNull(experiment("a", "___none___").resolveVariant())
    }

    @Test
    fun aCachedValueWithANullFieldIsReadPastTheNull() {
        // Gson keeps the explicit null as a JSON null member, and the parser has to read past it
        // to reach the experiment value 5.
        val cached = PropertyValue(JsonParser.parseString("""{"mFeatureValue":null,"mExpValue":5}"""))
        val values = ConfigJsonParser.toPropertyValues(hashMapOf("news:cols" to cached))
        assertEquals(5, (values[PropertyKey("news", "cols")] as ConfigValueHolder).value)
    }

    @Test
    fun nullInAParsedValueBecomesJsonNull() {
        // A Kotlin null in the map has to become a JSON null, so the title key stays present
        // instead of being dropped.
        val json = ConfigJsonParser.toJsonValue(hashMapOf("title" to null, "cols" to 4)) as JSONObject
        assertTrue(json.has("title") && json.isNull("title"))
        assertEquals(4, json.getInt("cols"))
    }
}
