package app.widgets.event

/** Sent when a widget group's header is tapped in the widget drawer; groupId is the group's package name. */
data class WidgetGroupSelected(val groupId: String)
