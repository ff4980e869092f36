package app.gallery.mapper

/**
 * Maps the installed widget providers to the widget drawer's UI models; the DI graph builds one
 * (binding 69) for the widget drawer's view model.
 */
class WidgetDrawerUiMapper
