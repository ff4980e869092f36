package app.widget2

import java.io.Serializable

/**
 * Identifies a widget by its provider: the package and the provider's class name.
 */
data class WidgetProvider(val packageName: String, val className: String) : Serializable
