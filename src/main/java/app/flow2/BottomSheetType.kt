package app.flow2

/** Which bottom sheet the home screen shows: none, or the widget picker opened from edit mode. */
enum class BottomSheetType {
    NONE,
    WIDGET,
}
