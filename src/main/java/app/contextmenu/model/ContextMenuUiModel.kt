package app.contextmenu.model

import java.io.Serializable

/**
 * Model used to display context menu.
 *
 * @property itemGroups Groups of items
 * @property style Theme for context menu
 */
data class ContextMenuUiModel(
    val itemGroups: List<AppContextMenuItemGroup>,
    val style: RootStyle,
) : Serializable {

    /**
     * DEFAULT has no item groups, and the empty ContextMenuState uses it as its model.
     */
    companion object {

        /**
         * Default model.
         */
        val DEFAULT = ContextMenuUiModel(
            itemGroups = emptyList(),
            style = RootStyle.DESKTOP_ITEM,
        )
    }
}
