/*
 * Orders widget groups by name ignoring case, lowercasing with Locale.ROOT so the order does not
 * shift with the device language.
 */
package app.gallery.ui

import app.widgets.ui.WidgetGroupUiModel
import java.util.Comparator
import java.util.Locale

class LabelComparator : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        val a1 = (o1 as WidgetGroupUiModel).name.lowercase(Locale.ROOT)
        val a2 = (o2 as WidgetGroupUiModel).name.lowercase(Locale.ROOT)
        return a1.compareTo(a2)
    }
}
