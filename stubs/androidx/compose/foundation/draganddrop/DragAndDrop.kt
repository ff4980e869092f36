// Stand-in for Compose foundation's drag-and-drop modifiers (androidx.compose.foundation.draganddrop.a_2).
package androidx.compose.foundation.draganddrop

object a_2 {
    /** dragAndDropTarget(shouldStartDragAndDrop, target) */
    @JvmStatic fun b(vararg args: Any?): c0.o = c0.modifierOf("dragAndDropTarget", args)
    /** dragAndDropSource */
    @JvmStatic fun a(vararg args: Any?): c0.o = c0.modifierOf("dragAndDropSource", args)
}
