/*
 * Card model with a section and an icon and an app name that is always empty. Equality, hash and
 * string form depend only on section and icon. A placeholder never equals an AppCardUiModel, even
 * one with an empty name, because equals checks for this class.
 */
package app.apps2

import app.cards.CardUiModel

class PlaceholderAppCardUiModel(
    private val type: AppSection,
    private val iconModel: AppIconUiModel,
) : CardUiModel() {

    override fun getAppName(): String {
        return ""
    }

    override fun getIconModel(): AppIconUiModel {
        return iconModel
    }

    override fun getType(): AppSection {
        return type
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceholderAppCardUiModel) return false

        if (type != other.type) return false
        if ("" != "") return false
        if (iconModel != other.iconModel) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // The empty name adds a constant, so the hash varies only with type and icon.
        result = 31 * result + "".hashCode()
        result = 31 * result + iconModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "PlaceholderAppCardUiModel(" +
                "type=$type, " +
                "appName=, " +
                "iconModel=$iconModel" +
                ")"
    }
}
