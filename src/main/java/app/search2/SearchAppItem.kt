package app.search2

import app.apps2.AppCardUiModel
import app.launcher.LaunchEventDto
import java.io.Serializable

/**
 * One cell of the search results row: an installed app ([App]) or the empty cell that pads the row
 * to the column count ([AppGridItem]).
 */
sealed class SearchAppItem : Serializable {
    /** An app result; [key] is the name the search text is matched against. */
    data class App(
        val key: String,
        val packageName: String,
        val cardUi: AppCardUiModel,
        val launchEvent: LaunchEventDto,
    ) : SearchAppItem()
}

/** An empty cell of the results row. */
data object AppGridItem : SearchAppItem()
