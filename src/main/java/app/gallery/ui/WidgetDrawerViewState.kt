/*
 * Holds the drawer's search text, widget groups and drag-and-drop model. Being Serializable, it
 * can be written with Java serialization only if every field's type is serializable too.
 */
package app.gallery.ui

import app.dragdrop.GridDragAndDropUiModel
import app.widgets.ui.WidgetGroupUiModel as GroupedWidgets
import java.io.Serializable

public data class WidgetDrawerViewState(
    public val searchText: String,
    public val groups: List<GroupedWidgets>,
    public val gridDragAndDropUiModel: GridDragAndDropUiModel,
) : Serializable
