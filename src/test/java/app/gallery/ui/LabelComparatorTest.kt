/*
 * Checks that LabelComparator orders widget groups by name regardless of case, so "alarm" comes
 * before "Calendar".
 */
package app.gallery.ui

import app.apps2.AppIconUiModel
import app.icon.IconShape
import app.widgets.ui.WidgetGroupUiModel
import org.junit.Assert.assertEquals
import org.junit.Test

class LabelComparatorTest {
    /**
     * Only the name varies; the package is derived from it.
     */
    private fun group(name: String) =
        WidgetGroupUiModel(name, AppIconUiModel(1, null, "p.$name", IconShape.DEFAULT), "p.$name", emptyList(), false)

    @Test
    fun pickerGroupsSortByLabelIgnoringCase() {
        val sorted = listOf(group("mail"), group("Clock"), group("Calendar"), group("alarm"))
            .sortedWith(LabelComparator())
        assertEquals(listOf("alarm", "Calendar", "Clock", "mail"), sorted.map { it.name })
    }
}
