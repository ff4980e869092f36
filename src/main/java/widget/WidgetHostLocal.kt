package widget

import android.appwidget.AppWidgetHost
import Q.CompositionLocal

/** The composition local through which widget views reach the activity's app widget host. */
object WidgetHostLocal {
    @JvmField
    val localAppWidgetHost = CompositionLocal<AppWidgetHost> {
        throw IllegalStateException("No AppWidgetHost provided")
    }
}
