package app.ui.model

import java.io.Serializable

/**
 * Whether an item is being resized, and which one.
 */
abstract class ResizeGridState(val resizingItemId: Long?) : Serializable

/** No item is being resized. */
object Idle : ResizeGridState(null)
