package app.gallery.mapper

/**
 * The widget drawer's UI mapper, which the DI graph builds (binding 69) for the widget drawer's
 * view model; that view model holds it and calls none of its members.
 */
class WidgetDrawerUiMapper
