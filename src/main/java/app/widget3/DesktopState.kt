package app.widget3

/**
 * How a new widget's configure step ended (AppWidgetHelper.configureWidget): configured, denied,
 * not needed (NotConfigured) or failed to start (WidgetState).
 */
abstract class DesktopState

/** The provider has no configure activity, so the widget is added as it is. */
object NotConfigured : DesktopState()
