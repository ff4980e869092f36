/*
 * Forwards one transformed value downstream for each upstream value, choosing the transform by
 * kind. For kind 0, a loaded home state becomes a desktop UI model holding page models, a trailing
 * new-page placeholder and a dock model. Each page or dock also gets one drop-target cell per grid
 * position, read from that grid with free cells as 0L. Error, empty and loading states map to
 * fixed or size-only view states. Any other kind emits only for Data; the remaining DataStore
 * states throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import app.grid.DropTarget as GridCellUiModel
import app.desktop.item.DesktopDockUiModel
import app.desktop.item.DesktopPageUiModel
import app.desktop.item.DesktopUiModel
import app.desktop.mapper.buildDesktopItems
import app.desktop.model.Dock
import app.desktop.model.NewPage
import app.desktop.model.Page
import app.desktop.ErrorState
import app.desktop.DesktopState as HomeState
import app.desktop.DesktopLoading as HomeStateEmpty
import app.desktop.LoadedState
import app.flow2.LoadedState as LoadedViewState
import app.desktop.LoadingState
import app.launcher.AppSource
import kotlinx.coroutines.flow.FlowCollector

// Collector behind FlowOperator: kind 0 maps home states to view states, other kinds unwrap DataStore states.
class TransformingCollector(
    private val downstream: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {

        when (kind) {
            0 -> {

                // map HomeState -> DesktopViewState

                val state = value as HomeState

                // For LoadingState the second value is 1/rows of the active grid, so 5 rows gives
                // 0.2f.
                val res: DesktopViewState = when (state) {

                    is ErrorState ->
                        ErrorViewState

                    is HomeStateEmpty ->
                        EmptyViewState

                    is LoadingState ->
                        LoadingViewState(
                            state.activeGridType,
                            1f / state.activeGridType.rows * 1,
                        )

                    is LoadedState -> {

                        val homeStyleConfig = state.homeStyleConfig
                        val desktop = state.desktop
                        val iconShape = homeStyleConfig.iconShape
                        val desktopPages = desktop.pages

                        // With a null page list no page models are built, not even the new-page
                        // placeholder. At most ten models are kept, so with ten real pages the
                        // placeholder is dropped: 10 + 1 = 11 models, trimmed to 10.
                        val pages = buildList<DesktopPageUiModel> {
                            if (desktopPages != null) {
                                // Page and cell sizes come from the style config's grid type, not
                                // from the desktop's own gridType.
                                val desktopGridType = homeStyleConfig.desktopGridType

                                addAll(desktopPages.map { page ->
                                    DesktopPageUiModel(
                                        page.id,
                                        desktopGridType.columns,
                                        desktopGridType.rows,
                                        buildDesktopItems(page.items, AppSource.DESKTOP_MAIN, page.index, iconShape, Page(page.id), homeStyleConfig, page.gridRepresentation),
                                        Page(page.id),
                                        buildList<GridCellUiModel> {
                                            val location = Page(page.id)
                                            // Converted once per page, so every cell of that page
                                            // shares the same grid snapshot.
                                            val gridRepresentation = freeCellsAsZero(page.gridRepresentation)
                                            // Cells are added column by column. With 4 columns and
                                            // 5 rows the order is (0,0)…(0,4), then (1,0)…, giving
                                            // 20 cells, each spanning 1 by 1.
                                            for (column in 0 until desktopGridType.columns) {
                                                for (row in 0 until desktopGridType.rows) {
                                                    add(GridCellUiModel(Pair(column, row), gridRepresentation, location, 1, 1))
                                                }
                                            }
                                        }
                                    )
                                })

                                // empty page that stands for a new page
                                val emptyGrid = List(desktopGridType.rows) { List(desktopGridType.columns) { 0L } }
                                // The placeholder has id 0L, no items and an all-zero grid, so
                                // every one of its cells reads as free.
                                val newPageLocation = NewPage(desktop.id)
                                add(
                                    DesktopPageUiModel(
                                        0L,
                                        desktopGridType.columns,
                                        desktopGridType.rows,
                                        emptyList(),
                                        NewPage(desktop.id),
                                        buildList<GridCellUiModel> {
                                            // Same column-major order as the real pages, so cell
                                            // positions line up across pages of the same grid
                                            // type.
                                            for (column in 0 until desktopGridType.columns) {
                                                for (row in 0 until desktopGridType.rows) {
                                                    add(GridCellUiModel(Pair(column, row), emptyGrid, newPageLocation, 1, 1))
                                                }
                                            }
                                        }
                                    )
                                )
                            }
                        }.take(10)

                        val dock = desktop.dock
                        val dockGridType = dock.gridType

                        // The dock is one row high and as wide as the dock grid. Its items use
                        // page index -1, and its fraction uses the desktop grid's rows, so 4 rows
                        // gives 0.25f.
                        val desktopDockUiModel = DesktopDockUiModel(
                            dock.id,
                            dockGridType.columns,
                            1,
                            1f / desktop.gridType.rows * 1,
                            buildDesktopItems(dock.items, AppSource.DESKTOP_DOCK, -1, iconShape, Dock(dock.id), homeStyleConfig, dock.gridRepresentation),
                            Dock(dock.id),
                            buildList<GridCellUiModel> {
                                val location = Dock(dock.id)
                                // Converted once, so all dock cells read the same snapshot.
                                val gridRepresentation = freeCellsAsZero(dock.gridRepresentation)
                                for (column in 0 until dockGridType.columns) {
                                    // Every dock cell sits in row 0, one per dock column.
                                    add(GridCellUiModel(Pair(column, 0), gridRepresentation, location, 1, 1))
                                }
                            }
                        )

                        // The flag after the pages is true while the desktop stores fewer than ten
                        // pages: 9 gives true and 10 gives false, matching the ten-model cap
                        // above.
                        LoadedViewState(
                            DesktopUiModel(
                                desktop.id,
                                desktop.gridType,
                                homeStyleConfig.appItemSizeFraction,
                                desktop.isActive,
                                pages,
                                desktopDockUiModel,
                                desktopPages!!.size < 10,
                                // The stored desktop has no resize in progress.
                                null
                            )
                        )
                    }
                }

                // Emitted only after the whole model is built, so an exception while mapping
                // reaches the collector and nothing is emitted for that state.
                downstream.emit(res)
            }

            else -> {
                // A ReadException rethrows the stored failure to the collector and Data is
                // unwrapped to its value. UnInitialized and Final fail with IllegalStateException.
                // DataStore 1.0's State type is private to its file, so the branches below do the typing.
                when (val dataStoreState = value) {
                    is ReadException<*> -> throw dataStoreState.readException

                    is Data<*> -> downstream.emit(dataStoreState.value)

                    is UnInitialized, is Final<*> ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
        }
    }
}

/** The grid as drop targets read it: item ids, with 0L for a free cell. */
private fun freeCellsAsZero(grid: Array<Array<Long?>>): List<List<Long>> = grid.map { row -> row.map { it ?: 0L } }
