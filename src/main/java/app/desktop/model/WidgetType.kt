package app.desktop.model

/**
 * What kind of widget a desktop item holds; the desktop stores app widgets (item type WIDGET).
 */
enum class WidgetType {
    APP_WIDGET,
}
