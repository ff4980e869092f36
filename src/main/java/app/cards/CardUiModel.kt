package app.cards

import app.apps2.AppIconUiModel
import app.apps2.AppSection
import java.io.Serializable

/**
 * An app card of the drawer or the search results: its name, icon and section.
 */
abstract class CardUiModel : Serializable {
    abstract fun getAppName(): String

    abstract fun getIconModel(): AppIconUiModel

    abstract fun getType(): AppSection
}
