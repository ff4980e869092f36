package testing

import android.app.Activity
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetHost

/**
 * Robolectric's AppWidgetHost has no widget service, so asking it for a widget's configure activity does nothing. This
 * shadow starts the bound provider's configure activity for the result, as the service's intent sender does on a device.
 */
@Implements(AppWidgetHost::class)
class ConfiguringAppWidgetHost : ShadowAppWidgetHost() {
    @Implementation
    fun startAppWidgetConfigureActivityForResult(activity: Activity, appWidgetId: Int, intentFlags: Int, requestCode: Int, options: Bundle?) {
        val configure = AppWidgetManager.getInstance(activity).getAppWidgetInfo(appWidgetId).configure
        activity.startActivityForResult(
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setComponent(configure).addFlags(intentFlags)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId),
            requestCode, options,
        )
    }
}
