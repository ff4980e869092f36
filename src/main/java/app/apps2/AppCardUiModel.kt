/*
 * Holds the section, name and icon of one app card and returns them through the CardUiModel
 * getters. Equality, hash and string form are all built from those three values, so two cards made
 * from equal inputs compare equal and hash alike.
 */
package app.apps2

import app.cards.CardUiModel

class AppCardUiModel(
    private val type: AppSection,
    private val appName: String,
    private val iconModel: AppIconUiModel,
) : CardUiModel() {

    override fun getAppName(): String {
        return appName
    }

    override fun getIconModel(): AppIconUiModel {
        return iconModel
    }

    override fun getType(): AppSection {
        return type
    }

    /**
     * Compares section, then name, then icon; the icon check relies on AppIconUiModel.equals,
     * which also compares the drawable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppCardUiModel) return false

        if (type != other.type) return false
        if (appName != other.appName) return false
        if (iconModel != other.iconModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + iconModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppCardUiModel(" +
                "type=$type, " +
                "appName=$appName, " +
                "iconModel=$iconModel" +
                ")"
    }
}
