package grid

import app.desktop.item.DesktopItemModel

/**
 * The items laid out on one desktop page.
 */
typealias DesktopGrid = List<DesktopItemModel>
