/*
 * Adapts an untyped single-argument call into a typed callback: kind chooses how v is cast and
 * what event, if any, wraps it before callback is invoked. Kinds 0 to 12 have their own branches,
 * and any other kind, negative ones included, takes the Uri branch. A value whose type does not
 * match its branch makes the cast of v throw ClassCastException.
 */
package app.onboarding3

import android.net.Uri
import app.dragevent.DragStarted as CellStyleEvent
import app.contextmenu.actions.MenuAction as ContextMenuAction
import app.contextmenu.events.OnAppContextMenuItemClicked
import app.events.OnUserPhotoPicked as UserPhotoPicked
import app.io.IconSizeSelected as ParagraphStyleEvent
import app.io.GridTypeSelected as ShapeStyleEvent
import app.io.IconShapeSelected as TextStyleEvent
import app.style.StyleVariant as ParagraphStyle
import app.style.StyleAccent as ShapeStyle
import app.style.StyleBase as TextStyle
import app.util4.AppUtils
import f0.b_2
import W0.j_2
import y0.q_2

class OnboardingCallbackAdapter(
    private val kind: Int,
    private val callback: Function1<*, *>,
) : (Any?) -> Any? {
    /**
     * The result is whatever callback returns: a Boolean for kinds 10 and 11, otherwise Unit,
     * including when a null lookup or a null Uri skips the call.
     */
    override fun invoke(v: Any?): Any? = when (kind) {
        0 -> {
            (callback as (Boolean) -> Unit).invoke(v as Boolean)
        }

        1 -> {
            (callback as (Boolean) -> Unit).invoke(v as Boolean)
        }

        2 -> {
            (callback as (TextStyleEvent) -> Unit).invoke(TextStyleEvent(v as TextStyle))
        }

        3 -> {
            (callback as (ParagraphStyleEvent) -> Unit).invoke(ParagraphStyleEvent(v as ParagraphStyle))
        }

        4 -> {
            (callback as (ShapeStyleEvent) -> Unit).invoke(ShapeStyleEvent(v as ShapeStyle))
        }

        5 -> {
            (callback as (OnAppContextMenuItemClicked) -> Unit).invoke(OnAppContextMenuItemClicked(v as ContextMenuAction))
        }

        // When getDragItemState yields null, callback is not invoked and Unit is returned; kind 7
        // repeats this branch exactly.
        6 -> {
            (AppUtils.getDragItemState(v as b_2))?.let { cellState ->
                (callback as (CellStyleEvent) -> Unit).invoke(CellStyleEvent(cellState))
            } ?: Unit
        }

        7 -> {
            (AppUtils.getDragItemState(v as b_2))?.let { cellState ->
                (callback as (CellStyleEvent) -> Unit).invoke(CellStyleEvent(cellState))
            } ?: Unit
        }

        8 -> {
            // Only the value read by f() is passed on, wrapped in j_2; v itself is not forwarded.
            val itemId = (v as q_2).f()
            (callback as (j_2) -> Unit).invoke(j_2(itemId))
        }

        9 -> {
            (callback as (b_2) -> Unit).invoke(v as b_2)
        }

        10 -> {
            (callback as (b_2) -> Boolean).invoke(v as b_2)
        }

        11 -> {
            (callback as (b_2) -> Boolean).invoke(v as b_2)
        }

        12 -> {
            (callback as (String) -> Unit).invoke(v as String)
        }

        else -> {
            (v as Uri?)?.let { uri ->
                (callback as (UserPhotoPicked) -> Unit).invoke(UserPhotoPicked(uri.toString()))
            } ?: Unit
        }
    }
}
