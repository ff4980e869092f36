package app.contextmenu.model

/**
 * Where a menu opens: at the long-pressed item, or at the pointer on the empty desktop.
 */
enum class ContextMenuStyle(val anchor: MenuAnchor) {
    DESKTOP_ITEM(MenuAnchor.ITEM),
    DESKTOP(MenuAnchor.POINTER),
}

/** ContextMenuUiModel names the style so. */
typealias RootStyle = ContextMenuStyle

enum class MenuAnchor {
    ITEM,
    POINTER,
}

/** The side of the menu its caret points from, toward the item. */
enum class CaretType {
    NONE,
    TOP,
    BOTTOM,
}
