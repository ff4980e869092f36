package widgethost

import android.appwidget.AppWidgetHost
import widget.WidgetHostLocal

/** Runs [content] with [host] as the composition's app widget host. */
object AppWidgetHostContent {
    @JvmStatic
    fun provide(host: AppWidgetHost, content: Function2<*, *, *>, composer: Q.o, changed: Int) {
        Q.d_2.a(WidgetHostLocal.localAppWidgetHost.provides(host), content, composer, changed)
    }
}
