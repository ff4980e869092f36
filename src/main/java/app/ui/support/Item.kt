package app.ui.support

/** A list row shown by its [title] beside the list's icon. */
open class Item(val title: String)
