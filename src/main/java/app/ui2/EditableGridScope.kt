package app.ui2

/**
 * The scope the editable desktop grid composes its content in (a page's or the dock's items, DesktopGrid's cells and
 * drop targets). The content reads nothing from it; the grid hands it [Instance].
 */
interface EditableGridScope {
    companion object Instance : EditableGridScope
}
