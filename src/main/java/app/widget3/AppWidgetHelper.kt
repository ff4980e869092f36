/*
 * Adds, configures and removes app widgets for a widget host, turning the Android bind-permission
 * and configure activities into suspend calls. bindWidget allocates an id from the AppWidgetHost
 * and tries a silent bind with size options from createOptions; if that is refused, it launches
 * the system bind activity. configureWidget starts a widget's configure activity when the widget
 * has one. Both wait on a callbackFlow whose producer scope is handed to a result handler on an
 * activity-result helper, and they return the first value that handler or an error path emits.
 */
package app.widget3

import app.activityresult.ActivityResultHelper
import app.activityresult.ComponentActivityRegister
import android.appwidget.AppWidgetHost
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.SizeF
import app.gallery.ui.LambdaDispatch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import app.activityresult.legacy.ActivityResultHelperLegacy
import app.widget3.NotConfigured as DesktopStateLoaded
import app.widget3.WidgetState as CookieCallback
import logging.Logger2

class AppWidgetHelper(
    @JvmField val appWidgetManager: AppWidgetManager,
    private val activityResultHelper: ActivityResultHelper,
    private val activityResultHelperLegacy: ActivityResultHelperLegacy,
    @JvmField val componentActivityRegister: ComponentActivityRegister,
    @JvmField val appWidgetHost: AppWidgetHost
) {
    /**
     * pair is the maximum size and pair2 the minimum, as createOptions stores them; returns the
     * bound id, or null when the permission request yields false.
     */
    suspend fun bindWidget(
        appWidgetProviderInfo: AppWidgetProviderInfo,
        pair: Pair<Float, Float>,
        pair2: Pair<Float, Float>
    ): Int? {
        val allocateAppWidgetId = appWidgetHost.allocateAppWidgetId()
        val options = createOptions(pair, pair2)
        // Category 1 is the home-screen value of AppWidgetProviderInfo's widget categories.
        options.putInt("appWidgetCategory", 1)
        // A true result means the app already holds bind permission, so the id is bound without
        // asking the user.
        if (appWidgetManager.bindAppWidgetIdIfAllowed(
                    allocateAppWidgetId,
                    appWidgetProviderInfo.provider,
                    options
                )
        ) {
            val describeWidget =
                describeWidget(allocateAppWidgetId, appWidgetProviderInfo)
            Logger2.logger.info("Already had permissions to add $describeWidget")
            return allocateAppWidgetId
        }
        val describeWidget2 = describeWidget(allocateAppWidgetId, appWidgetProviderInfo)
        Logger2.logger.info("Didn't have permissions to add $describeWidget2, requesting")
        // The extras carry the same id, provider and options, so the system bind activity binds
        // exactly the id allocated above.
        val intent = Intent("android.appwidget.action.APPWIDGET_BIND").apply {
            putExtra("appWidgetId", allocateAppWidgetId)
            putExtra("appWidgetProvider", appWidgetProviderInfo.provider)
            putExtra("appWidgetOptions", options)
        }
        // The handler is installed before the launch so the result has somewhere to go; first()
        // suspends until a value is emitted, then cancels the flow, which runs the empty
        // awaitClose block.
        val first: Boolean =
            callbackFlow<Boolean> {
                activityResultHelper.listener =
                    PermissionResultHandler(
                        describeWidget2,
                        this,
                        this@AppWidgetHelper,
                        allocateAppWidgetId
                    )
                activityResultHelper.activityResultLauncher.launch(intent)
                awaitClose { }
            }.first()
        return when (first) {
            true -> allocateAppWidgetId
            else -> null
        }
    }

    /**
     * Any exception from the host is logged and swallowed, so the caller gets no failure signal.
     */
    fun removeWidget(i: Int) {
        try {
            appWidgetHost.deleteAppWidgetId(i)
        } catch (e: Exception) {
            Logger2.logger.error(e, "Failed to remove widget with id: $i")
        }
    }

    suspend fun configureWidget(
        appWidgetProviderInfo: AppWidgetProviderInfo,
        i: Int
    ): DesktopState {
        // A widget without a configure activity needs no user step and gets DesktopStateLoaded at
        // once.
        if (appWidgetProviderInfo.configure == null) {
            return DesktopStateLoaded
        }
        val describeWidget = describeWidget(i, appWidgetProviderInfo)
        return callbackFlow<DesktopState> {
            try {
                val action = ConfigureActivityAction(this@AppWidgetHelper, i)
                // Request code under which the configure activity result is delivered
                activityResultHelperLegacy.pendingRequest =
                    Pair(
                        182342,
                        LambdaDispatch(8, describeWidget, this)
                    )
                // Runs only after pendingRequest is set, so the configure activity's result can be
                // matched to that request code.
                action.invoke()
            } catch (e: Exception) {
                Logger2.logger.error(
                    e,
                    "Exception while starting AppWidgetConfigureActivity for $describeWidget"
                )
                // Emitting here lets first() return instead of suspending forever when the
                // configure activity cannot be started.
                trySend(CookieCallback())
            }
            awaitClose { }
        }.first()
    }

    companion object {
        /**
         * Example: pair=(300f,200f) and pair2=(150.7f,100f) give min 150x100 and max 300x200,
         * because toInt truncates; the SizeF list is added only on API 31 and above.
         */
        fun createOptions(
            pair: Pair<Float, Float>,
            pair2: Pair<Float, Float>
        ): Bundle {
            return Bundle().also { options ->
                if (Build.VERSION.SDK_INT >= 31) {
                    options.putParcelableArrayList(
                        "appWidgetSizes",
                        arrayListOf(
                            SizeF(pair.first, pair.second),
                            SizeF(pair2.first, pair2.second)
                        )
                    )
                }
                options.putInt("appWidgetMinWidth", pair2.first.toInt())
                options.putInt("appWidgetMinHeight", pair2.second.toInt())
                options.putInt("appWidgetMaxWidth", pair.first.toInt())
                options.putInt("appWidgetMaxHeight", pair.second.toInt())
            }
        }

        /**
         * For id 7 and a provider class p.q.W in package p.q, this yields "widget: id=7,
         * provider=p.q/.W".
         */
        fun describeWidget(i: Int, appWidgetProviderInfo: AppWidgetProviderInfo): String {
            return "widget: id=" + i + ", provider=" + appWidgetProviderInfo.provider.packageName + "/" + appWidgetProviderInfo.provider.shortClassName
        }
    }
}
