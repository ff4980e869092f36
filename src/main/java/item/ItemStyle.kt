package item

import app.model.AppItemState
import app.model.ItemLocation

/** How an item's icon is drawn: on the desktop or elsewhere, and as a real item or a placeholder. */
enum class ItemStyle {
    DESKTOP,
    DESKTOP_PLACEHOLDER,
    OTHER,
    OTHER_PLACEHOLDER,
}

/** An item that keeps a cell's place while its real item is not there (drawn invisible). */
class PlaceholderItemModel(location: ItemLocation, icon: Any?, label: String) : AppItemState(location, icon, label)
