package app.model

/** An item as its icon-with-label cell draws it: where it sits, its icon (an image model) and its label. */
open class AppItemState(
    @JvmField val location: ItemLocation,
    @JvmField val icon: Any?,
    @JvmField val label: String,
)
