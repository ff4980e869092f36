/*
 * Builds the widget picker list: each app in a domain widget map becomes a collapsed group of its
 * widgets, and each widget gets a cell span, a size in dp and a preview model derived from the
 * home screen style. load needs a style config and builds nothing without one. For each widget,
 * mapWidgetItem converts the minimum pixel size to cells, clamps that to the desktop grid, may
 * enlarge it from a target cell count, and then sizes the drag source from the final span.
 */
package app.gallery.ui

import app.apps2.AppIconUiModel
import app.desktop.item.NewWidget as NewWidgetUiModel
import app.desktop.model.HomeStyleConfig
import app.grid.CellStyle
import app.icon.GridSize
import app.icon.IconShape
import app.widget.state.DomainWidgetMap
import app.widget2.WidgetInfo as WidgetItem
import app.widget2.WidgetPreviewInfo
import app.widgets.ui.AppIcon
import app.widgets.ui.IconModel
import app.widgets.ui.PreviewImage
import app.widgets.ui.PreviewLayout
import app.widgets.ui.WidgetGroupUiModel
import app.widgets.ui.WidgetIcon
import app.widgets.ui.WidgetItemUiModel
import g9.c_2
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope

internal class WidgetListLoader(
    private val scope: CoroutineScope,
    private val repository: WidgetDrawerViewModel,
) {

    suspend fun load(
        domainWidgets: DomainWidgetMap,
        iconShape: IconShape,
        homeStyleConfig: HomeStyleConfig?,
    ): List<WidgetGroupUiModel> {
        // No span can be computed without a style config, so no groups are built.
        if (homeStyleConfig == null) {
            c_2.a.a("HomeStyleConfig is null - cannot load available widgets.")
            return emptyList()
        }

        // Each entry's key supplies the group's label, icon and package name, and its value
        // supplies the widgets; the final false makes every group start collapsed.
        return domainWidgets.data.entries.map {
            WidgetGroupUiModel(
                it.key.label,
                AppIconUiModel(it.key.versionCode, it.key.icon, it.key.packageName, iconShape),
                it.key.packageName,
                it.value.map { widgetItem -> mapWidgetItem(widgetItem, homeStyleConfig) },
                false,
            )
        }.sortedWith(LabelComparator())
    }

    private fun mapWidgetItem(
        widgetItem: WidgetItem,
        homeStyleConfig: HomeStyleConfig,
    ): WidgetItemUiModel {
        // Calculate raw actual grid units from pixel dimensions (ceil to ensure content can fit)
        val minSizePx = widgetItem.minSizePx
        // Example: a minimum width of 250 px with a horizontal fraction of 100 gives 2.5, which
        // rounds up to 3 cells.
        val unitWidth = ceil(minSizePx.first.toFloat() * 1.0f / homeStyleConfig.cellFraction.horizontal).toInt()
        val unitHeight = ceil(minSizePx.second.toFloat() * 1.0f / homeStyleConfig.cellFraction.vertical).toInt()

        // Clamping keeps the span between one cell and the grid size, so a 0 px minimum still
        // takes one cell and, on a 4-column grid, a 6-cell result becomes 4.
        var actualWidth = unitWidth.coerceIn(1, homeStyleConfig.desktopGridType.columns)
        var actualHeight = unitHeight.coerceIn(1, homeStyleConfig.desktopGridType.rows)

        val desktopGridUnit = widgetItem.targetSizeInCells
        // A target cell count can only enlarge the span, and the enlarged value is not clamped to
        // the desktop grid.
        if (desktopGridUnit != null) {
            val cellSize = homeStyleConfig.effectiveGridSizePx
            // The per-cell size comes from the default grid's columns and rows, not from the
            // desktop grid used for clamping above.
            val columnCount = HomeStyleConfig.DEFAULT_GRID_TYPE.columns
            val rowCount = HomeStyleConfig.DEFAULT_GRID_TYPE.rows
            val width = desktopGridUnit.first
            val height = desktopGridUnit.second

            // Cell size of the default grid, in whole pixels
            val canculatedExpactedWidth =
                width.toDouble() * (cellSize.width / columnCount * 1.0) / homeStyleConfig.cellFraction.horizontal
            // Example: a target width of 2 and an effective grid width of 1000 px over 5 default
            // columns, which is 200 px per cell, with a horizontal fraction of 100 give 2 * 200 /
            // 100 = 4, so a 3-cell span becomes 4.
            val canculatedExpactedWidthInt = ceil(canculatedExpactedWidth).toInt()

            val canculatedExpactedHeight =
                height.toDouble() * (cellSize.height / rowCount * 1.0) / homeStyleConfig.cellFraction.vertical
            val canculatedExpactedHeightInt = ceil(canculatedExpactedHeight).toInt()

            if (canculatedExpactedWidthInt >= actualWidth) {
                actualWidth = canculatedExpactedWidthInt
            }
            if (canculatedExpactedHeightInt >= actualHeight) {
                actualHeight = canculatedExpactedHeightInt
            }
        }
        val sizeInGrid = GridSize(actualWidth, actualHeight)

        // Calculate dimensions using cellSizeDp
        val displayWidth = actualWidth * homeStyleConfig.cellSizeDp.width
        val displayHeight = actualHeight * homeStyleConfig.cellSizeDp.height

        // Both sizes stay floats until the drag source truncates them to Int, so a 320 dp widget
        // gets a minimum of 264 dp, which is 320 * 0.825.
        val widgetSize = Pair(displayWidth, displayHeight)
        // Content area is 17.5% smaller than the widget area
        val contentSize = Pair(
            displayWidth - displayWidth * 0.175f,
            displayHeight - 0.175f * displayHeight,
        )

        val previewInfo = widgetItem.widgetPreviewInfo
        // The when has no else branch, so it must cover every preview subtype, and each widget
        // gets exactly one preview model keyed by its widget id.
        val previewUiModel: IconModel = when (previewInfo) {
            is WidgetPreviewInfo.PreviewLayout -> PreviewLayout(
                widgetItem.widgetId,
                previewInfo.layoutId,
                widgetItem.appWidgetProviderInfo,
            )

            is WidgetPreviewInfo.PreviewImage -> PreviewImage(
                widgetItem.widgetId,
                previewInfo.drawable,
            )

            is WidgetPreviewInfo.WidgetIcon -> WidgetIcon(
                widgetItem.widgetId,
                previewInfo.drawable,
            )

            is WidgetPreviewInfo.AppIcon -> AppIcon(
                widgetItem.widgetId,
                previewInfo.drawable,
            )
        }

        // The column and row spans equal the grid size above, so the item's layout and its drag
        // source agree.
        val cellStyle = CellStyle(
            columnSpan = actualWidth,
            rowSpan = actualHeight,
            dragSource = NewWidgetUiModel(
                isConfigurable = widgetItem.isConfigurable,
                info = widgetItem.appWidgetProviderInfo,
                targetSizeDp = Pair(widgetSize.first.toInt(), widgetSize.second.toInt()),
                minTargetSizeDp = Pair(contentSize.first.toInt(), contentSize.second.toInt()),
            ),
        )
        return WidgetItemUiModel(
            widgetItem.name,
            widgetItem.description,
            sizeInGrid,
            previewUiModel,
            cellStyle,
        )
    }
}
