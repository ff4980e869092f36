/*
 * One widget entry with an optional description, its target size in grid cells, a preview model
 * and a dndSource style; it is Java-serializable.
 */
package app.widgets.ui

import app.grid.CellStyle
import app.icon.GridSize
import java.io.Serializable

data class WidgetItemUiModel(
    val name: String,
    val description: String?,
    val targetSizeCells: GridSize,
    val previewUiModel: IconModel,
    val dndSource: CellStyle,
) : Serializable
