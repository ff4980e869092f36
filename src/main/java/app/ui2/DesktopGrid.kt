/*
 * Emits a grid-cell indicator for every row and column pair, flagged when that pair is in the
 * selection and given 1.0f or 0.0f depending on isDragging. Then it emits each item inside
 * DesktopGridItem, with a GridItemContent built around a GridItemDragTarget, and finally the
 * caller's content. The drag target is kept across calls through the composer and rebuilt only
 * under the condition checked below.
 */
package app.ui2

import app.ui.util.highlightIndicator as cell
import app.desktop.DesktopGridItem
import app.model.GridItem
import app.model.GridSelectionState

/**
 * Content of the desktop grid: a cell for every row and column, then a drop target and
 * item for every entry of [items], then [content].
 */
class DesktopGrid(
    val rowCount: Int,
    val columnCount: Int,
    val isDragging: Boolean,
    val items: List<GridItem>,
    val content: Y.a_2,
    val selection: GridSelectionState?,
    val onEnter: (f0.b_2, GridItem) -> Boolean,
    val onDrop: (f0.b_2, GridItem) -> Unit,
    val onMove: (f0.b_2, GridItem) -> Unit,
    val onExit: (f0.b_2) -> Unit,
    val onDragEnd: () -> Unit,
    val modifier: c0.o,
    val onDragStart: (f0.b_2) -> Boolean,
    val onSelect: (GridItem) -> Unit,
) : m8.l_2 {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as EditableGridScope
        val composer = composerArg as Q.o
        var intMask = (changedArg as Number).toInt()
        // When neither 0b0110 bit is set, the scope's bits are worked out here: composer.f or
        // composer.h (picked by bit 0b1000) returning true adds 0b0100, otherwise 0b0010; for
        // example, intMask 0 with a true result becomes 0b0100.
        if ((intMask and 0b0110) == 0) {
            val scopeChanged = if ((intMask and 0b1000) == 0) composer.f(scope) else composer.h(scope)
            intMask = intMask or if (scopeChanged) 0b0100 else 0b0010
        }
        // The body is skipped only when the masked bits are exactly 0b10010 and composer.y() is
        // true; in every other case all cells, items and the content are emitted again.
        if ((intMask and 0b10011) != 0b10010 || !composer.y()) {
            // Both ranges are exclusive, so a rowCount of 3 and a columnCount of 2 emit 3 rows of
            // 2 cells.
            composer.S(-924617136)
            (0 until rowCount).forEach { row ->
                composer.S(-924615906)
                (0 until columnCount).forEach { column ->
                    cell(
                        row,
                        column,
                        H3.a_2.o(c0.l_2.d, if (isDragging) 1.0f else 0.0f),
                        selection?.selected?.contains(row to column) == true,
                        composer,
                        0
                    )
                }
                composer.p(false)
            }
            composer.p(false)
            composer.S(-924604010)
            items.forEach { item ->
                composer.S(889822902)
                val itemChanged = composer.f(item)
                var rememberedTarget = composer.H()
                // A new target is built only when composer.f(item) reports true or the stored
                // value is Q.k_2.a; otherwise the stored target is cast and reused.
                if (itemChanged || rememberedTarget === Q.k_2.a) {
                    val target = GridItemDragTarget(
                        item = item, onEnter = onEnter, onDrop = onDrop,
                        onMove = onMove, onExit = onExit, onDragEnd = onDragEnd
                    )
                    composer.c0(target)
                    rememberedTarget = target
                }
                val dragTarget = rememberedTarget as GridItemDragTarget
                composer.p(false)
                // Passing isDragging as enabled means an item only reacts to clicks while
                // isDragging is true.
                val itemContent = Y.b_2.b(
                    -180892291,
                    GridItemContent(
                        item = item, modifier = modifier, onDragStart = onDragStart,
                        dragTarget = dragTarget, enabled = isDragging, onSelect = onSelect
                    ),
                    composer
                )
                DesktopGridItem(
                    item.position, item.label, item.icon, 0.0f, null,
                    itemContent, composer, 196608, 24
                )
            }
            composer.p(false)
            // Only the 0b01110 bits of the mask are passed on to content.
            content.invoke(scope, composer, intMask and 0b01110)
        } else {
            composer.M()
        }
        return Unit
    }
}
