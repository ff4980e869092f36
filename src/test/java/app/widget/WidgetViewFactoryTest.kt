/*
 * Checks that WidgetViewFactory, given a host, a widget id and provider info, returns an
 * AppWidgetHostView bound to that id with child clipping turned off when it is invoked with a
 * context.
 */
package app.widget

import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetHostView
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WidgetViewFactoryTest {

    @Test
    fun makesAHostViewForTheBoundId() {
        val context = RuntimeEnvironment.getApplication()
        val info = AppWidgetProviderInfo().apply { provider = ComponentName("com.example.clock", "com.example.clock.Widget") }
        // 1024 is the host id and 12 the widget id. The cast throws if the factory returns any
        // other view type.
        val view = WidgetViewFactory(AppWidgetHost(context, 1024), 12, info).invoke(context) as AppWidgetHostView
        assertEquals(12, view.appWidgetId)
        assertFalse(view.clipChildren)
    }
}
