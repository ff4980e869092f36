/*
 * Checks PriorityMapping's conversion in both directions. DEFAULT, VERY_LOW and HIGHEST map to 0,
 * 1 and 2, every Priority entry comes back from its value, and an unmapped value such as 3 throws
 * IllegalArgumentException naming that value.
 */
package app.priority

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import priority.Priority

// Robolectric for android.util.SparseArray, which holds the reverse table.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PriorityMappingTest {
    @Test
    fun prioritiesRoundTripThroughTheirValues() {
        assertEquals(listOf(0, 1, 2), listOf(Priority.DEFAULT, Priority.VERY_LOW, Priority.HIGHEST).map(PriorityMapping::toValue))
        for (priority in Priority.entries) {
            assertEquals(priority, PriorityMapping.fromValue(PriorityMapping.toValue(priority)))
        }
        val error = assertThrows(IllegalArgumentException::class.java) { PriorityMapping.fromValue(3) }
        assertEquals("Unknown Priority for value 3", error.message)
    }
}
