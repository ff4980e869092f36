/*
 * Marks a resize in progress by holding the resizing item's UI model and passing that item's id to
 * the base state; equality and hash use only the model.
 */
package app.ui.model

internal class ActiveResize(val model: GridItemResizeUiModel) :
        ResizeGridState(model.resizingItem.id) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActiveResize) return false
        if (model != other.model) return false
        return true
    }

    override fun hashCode(): Int {
        return model.hashCode()
    }

    override fun toString(): String {
        return "Active(model=$model)"
    }
}
