/*
 * Builds one full-width search section: a tappable title block, then the caller's row lambdas in
 * list order, then the footer when one is given.
 */
package app.compose.ui.section

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.search.SectionTitle

/** A search section: its title (tapping it runs onTitleClick), its rows, then the footer if any. */
@Composable
fun SectionList(
    title: String,
    onTitleClick: () -> Unit,
    items: List<@Composable ColumnScope.() -> Unit>,
    footer: (@Composable () -> Unit)?
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Only this inner column is clickable, so taps on the rows or the footer never run
        // onTitleClick.
        Column(modifier = Modifier.fillMaxWidth().clickable { onTitleClick() }) {
            SectionTitle(title)
        }
        for (item in items) {
            item()
        }
        footer?.invoke()
    }
}
