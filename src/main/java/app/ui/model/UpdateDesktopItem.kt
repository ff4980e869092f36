/*
 * Side effect asking the desktop to apply a final resize model; two are equal when their models
 * are equal, and hash and text come from the model.
 */
package app.ui.model

internal class UpdateDesktopItem(val model: GridItemResizeUiModel) : DesktopSideEffect() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpdateDesktopItem) return false
    if (model != other.model) return false
    return true
  }

  override fun hashCode(): Int {
    return model.hashCode()
  }

  override fun toString(): String {
    return "UpdateDesktopItem(model=$model)"
  }
}
