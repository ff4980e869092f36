/*
 * Main activity that installs a cache chosen by API level before the base onCreate. It then keeps
 * only this task, starts a referrer job, ties the widget host to the lifecycle, enables
 * edge-to-edge bars and gives three injected helpers their activity-result launchers before
 * setting the Compose content. The helpers are lateinit fields and must be injected before
 * onCreate uses them. Legacy results go through onActivityResult to the legacy helper, whose
 * pendingRequest pairs a request code with a boolean callback.
 */
package com.yahoo.launcher

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.t_2
import composition.ComposableBlock
import content.ContentSetter
import contracts.ResultContract
import kotlinx.coroutines.launch
import edgetoedge.DarkModeDetector
import edgetoedge.EdgeToEdge
import edgetoedge.SystemBarStyle
import app.navigation.routes.ScreenEventBus
import app.activityresult.ActivityResultHelper
import app.activityresult.ComponentActivityRegister
import indexedcache.IndexedCache
import app.inject.BaseViewModelActivity
import app.inject.ComposeContent
import app.inject.ResultCallbackAdapter
import java.lang.ref.WeakReference
import app.activityresult.legacy.ActivityResultHelperLegacy
import app.media.MediaAccessManager
import app.lib.UnlimitedMemoryCache
import permission.PermissionRequest
import app.referrer.ReferrerDependencies
import app.referrer.SetReferrerCheckedJob
import result.ResultData
import result.ResultLauncherImpl
import app.widget3.LifecycleAppWidgetHost

class MainActivity : BaseViewModelActivity(), t_2 {
    @JvmField
    val lightSystemBarStyle = SystemBarStyle(0, 2, DarkModeDetector.LIGHT)
    @JvmField
    val darkSystemBarStyle = SystemBarStyle(SCRIM_COLOR, 1, DarkModeDetector.DARK)

    companion object {
        // Alpha 128 out of 255 makes this dark gray about half opaque.
        @JvmField
        val SCRIM_COLOR: Int = Color.argb(128, 27, 27, 27)
    }

    lateinit var mutableComponentActivityRegister: ComponentActivityRegister

    lateinit var mutableRequestPermissionHelper: PermissionRequest

    lateinit var mutableActivityResultHelper: ActivityResultHelper

    lateinit var mutableActivityResultHelperLegacy: ActivityResultHelperLegacy

    lateinit var requestPhotosHelper: MediaAccessManager

    lateinit var yahooAppWidgetHost: LifecycleAppWidgetHost

    lateinit var screenEventBus: ScreenEventBus

    lateinit var installReferrerManager: ReferrerDependencies

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val helper = mutableActivityResultHelperLegacy
        val result = ResultData(data, resultCode)
        // The pending request is consumed whether or not it matches
        val pendingRequest = helper.pendingRequest
        helper.pendingRequest = null
        // -1 is Activity.RESULT_OK. With pending (7, cb), a result (7, 0) calls cb(false). A
        // result (9, -1) drops the pending pair without calling cb and goes to super.
        if (pendingRequest != null && pendingRequest.first == requestCode) {
            pendingRequest.second(resultCode == -1)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // API 31 (S) and up get IndexedCache and older levels get UnlimitedMemoryCache; either one
        // is installed before super.onCreate, so the base class runs with it in place.
        val cache = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            IndexedCache(this)
        } else {
            UnlimitedMemoryCache(this)
        }
        cache.install()

        super.onCreate(savedInstanceState)

        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only runs when there is more than one task. For example, with tasks 12 and 15 and this
        // taskId 15, task 12 is finished and removed and task 15 is moved to the front.
        if (activityManager.appTasks.size > 1) {
            // Removes the app's other tasks and brings this one to the front.
            for (appTask in activityManager.appTasks) {
                if (appTask.taskInfo.taskId != taskId) {
                    appTask.finishAndRemoveTask()
                } else {
                    appTask.moveToFront()
                }
            }
        }

        val referrerManager = installReferrerManager
        // The job runs in the referrer manager's scope, so its lifetime follows that scope rather
        // than this activity.
        referrerManager.scope.launch { SetReferrerCheckedJob(referrerManager).run() }

        lifecycle.addObserver(yahooAppWidgetHost)

        // Default StatusBar
        EdgeToEdge.enable(
            this,
            lightSystemBarStyle, //statusBarStyle
            lightSystemBarStyle //navigationBarStyle
        )
        // A weak reference lets the register point at the activity without keeping it alive.
        mutableComponentActivityRegister.activityRef = WeakReference(this)
        // Each result is cast to ResultLauncherImpl; any other launcher type throws
        // ClassCastException here.
        mutableRequestPermissionHelper.activityResultLauncher = registerForActivityResult(
            ResultContract(2),
            ResultCallbackAdapter(0, mutableRequestPermissionHelper)
        ) as ResultLauncherImpl<String>
        mutableActivityResultHelper.activityResultLauncher =
            registerForActivityResult(ResultContract(3),
                ResultCallbackAdapter(1, mutableActivityResultHelper)
            ) as ResultLauncherImpl<Intent>
        requestPhotosHelper.launcher = registerForActivityResult(
            ResultContract(1),
            ResultCallbackAdapter(2, requestPhotosHelper)
        ) as ResultLauncherImpl<*>

        // Content is set last, after every helper has its launcher.
        ContentSetter.setContent(this, ComposableBlock(1728265959, { _: Any?, _: Any? -> ComposeContent(0, this) }, true))
    }
}
