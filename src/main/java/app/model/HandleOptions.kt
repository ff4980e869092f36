package app.model

/** Which pairs of resize handles the widget outline shows: left/right (horizontal) and top/bottom (vertical). */
data class HandleOptions(val horizontal: Boolean, val vertical: Boolean)
