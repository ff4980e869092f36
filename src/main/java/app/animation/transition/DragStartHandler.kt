/*
 * Starts a drag-and-drop session for dragItem when a drag gesture begins. Unless wideDragAllowed
 * is set, the gesture is first checked with u0.r_2.g against a box sized from the source with
 * 20-unit padding, and the handler returns early if that check fails. It then puts the item's
 * label and tag in a plain-text ClipData, pairs it with the item, and passes it with the source
 * size and dragSource.i.D to the manager looked up from dragSource.e.
 */
package app.animation.transition

import B0.H0_2
import android.content.ClipData
import app.grid.CellStyle
import kotlin.Unit
import kotlin.jvm.functions.Function2

class DragStartHandler(
    private val wideDragAllowed: Boolean,
    private val dragSource: v.b_2,
    private val dragItem: CellStyle,
) : Function2<u0.t_2, i0.b_2, Unit> {
    override fun invoke(
        change: u0.t_2,
        offset: i0.b_2
    ) {
        if (!wideDragAllowed) {
            // The size is a packed Long with width in the high 32 bits and height in the low 32;
            // for example, 200 by 100 gives a 120 by 60 box.
            val size = dragSource.d.f()
            val touchPadding = H3.b_2.m(20.0f, 20.0f)
            // The pointer is checked against 60% of the source's width and height
            if (!u0.r_2.g(
                    change,
                    W8.l_2.f(
                        ((size shr 32).toInt() * 0.6f).toInt(),
                        ((size and 0xffffffffL).toInt() * 0.6f).toInt()
                    ),
                    touchPadding
                )
            ) {
                return
            }
        }
        val key = dragItem.dragSource
        val dragData = ClipData.newPlainText(key.label, key.tag)
        val transferData = f0.l_2(dragData, dragItem)
        val dragSize = W8.l_2.N(dragSource.d.f())
        val drawDragDecoration = dragSource.i.D
        val dragAndDropManager = (A0.o.g(dragSource.e as f0.h_2) as B0.C_2).dragAndDropManager as H0_2
        dragAndDropManager.a.invoke(
            transferData,
            i0.e_2(dragSize),
            drawDragDecoration
        )
    }
}
