package start

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import apiserver.ApiServer
import app.inject.AppComponent
import app.inject.ProviderSwitch
import app.installedapps.AppsRepository
import app.installedapps.LoadingState
import com.google.firebase.analytics.FirebaseAnalytics
import com.yahoo.android.dallarex.internal.DallaRexSdk
import com.yahoo.launcher.Application
import com.yahoo.mobile.client.share.crashmanager.YCrashManager
import com.yahoo.mobile.client.share.crashmanager.YCrashManagerConfig
import configserver.ConfigServer
import crashendpoint.CrashEndpointServer
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import testing.ManifestProvidersRunner
import timber.log.Timber
import javax.net.ssl.HttpsURLConnection

/**
 * Starts the launcher under Robolectric, its host here: Robolectric creates the Application from the
 * manifest, and [run] drives the launcher activity to RESUMED through its activity controller, then
 * prints what it reached. Started by the README's start command, not by the test suite. Conscrypt is
 * off so that the config server, made before the sandbox would install it, and the config SDK's HTTPS
 * client both use the JDK's TLS (with Conscrypt the fetch's handshake fails and the fetch stops).
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
class LauncherStart {

    fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        val launcher = app as Application
        println("DI component: ${launcher.component().javaClass.name}")
        println("AppsFlyer module: ${launcher.appsFlyerModule.javaClass.name}, prefs: ${launcher.prefsRepository.javaClass.name}")
        val sdk = DallaRexSdk.sInstance!!
        println("config SDK: ready listener registered=${sdk.readyCallbacks.any { it.application === app }}, fetch scheduled=${sdk.updateScheduled}")
        println("logging trees: ${Timber.forest().map { it.javaClass.name }}")
        // The crash reporter starts with the application, its reports going to a server on this
        // machine rather than the hosts its config names.
        val crashEndpoint = CrashEndpointServer()
        YCrashManager.initialize(
            app,
            app.packageName,
            YCrashManagerConfig().setCrashesBaseURL(crashEndpoint.baseUrl()).setExceptionsBaseURL(crashEndpoint.baseUrl()),
        )
        println("crash reporter started: ${YCrashManager.isStarted()}")
        // The host's package manager holds the launcher alone, with no install source; one more
        // launchable app stands for the device's apps, and both get the install source a device keeps.
        val packages = shadowOf(app.packageManager)
        val notes = ComponentName("org.example.notes", "org.example.notes.MainActivity")
        packages.addActivityIfNotPresent(notes)
        packages.addIntentFilterForActivity(notes, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        listOf(app.packageName, notes.packageName).forEach { packages.setInstallSourceInfo(it, null, null) }
        val home = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(home.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(activityClass, home).setup()
        val activity = controller.get()
        val apps = (launcher.component() as AppComponent).appsRepositoryProvider.get() as AppsRepository
        // The config fetch and the app list load on worker threads; the main looper runs what they
        // post back. Waits at most ten seconds for the fetch's end state, DONE or, after a failed
        // attempt, WAITING_NEXT_RETRY.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            val fetchEnded = sdk.preferenceCache.key.toString() in setOf("DONE", "WAITING_NEXT_RETRY")
            if (fetchEnded && apps.publicState.value !is LoadingState) break
            Thread.sleep(50)
        }
        println("activity: ${activity.javaClass.name} ${(activity as LifecycleOwner).lifecycle.currentState}")
        val screens = FirebaseAnalytics.getInstance(app).a.events.filter { it.getString("name") == "screen_view" }
        println("screens shown: ${screens.map { it.getBundle("params")?.getString("screen_name") }}")
        println("installed apps: ${apps.publicState.value.javaClass.simpleName} ${apps.publicState.value.appInfos.map { it.packageName }}")
        println("config fetch: ${sdk.preferenceCache.key}")
        controller.pause().stop().destroy()
        crashEndpoint.close()
    }

    /**
     * Runs [run] once in Robolectric's sandbox instead of looking for test methods; the manifest's
     * content providers (App Startup's) are installed as the application starts.
     */
    class Runner : ManifestProvidersRunner(LauncherStart::class.java) {
        override fun computeTestMethods(): List<FrameworkMethod> = runMethod(LauncherStart::class.java)

        override fun getHelperTestRunner(bootstrapped: Class<*>): HelperTestRunner =
            object : HelperTestRunner(bootstrapped) {
                override fun computeTestMethods(): List<FrameworkMethod> = runMethod(bootstrapped)
            }

        private fun runMethod(type: Class<*>) = listOf(FrameworkMethod(type.getMethod("run")))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The config SDK's settings (the DEV server type) point its fetch at this loopback port,
            // where the config server stand-in serves the app's default config.
            val configServer = ConfigServer(18443)
            configServer.setDocument("""{"feature":{},"experiments":{}}""", "start")
            HttpsURLConnection.setDefaultSSLSocketFactory(ConfigServer.clientSocketFactory())
            // The setting of the search, suggestion, news, weather and wallpaper APIs points them at a loopback
            // server with small documents (trending searches and news stories share the search path, so one
            // document holds both).
            val apiServer = ApiServer()
            apiServer.put("/data/v3/search", """{"response":{"search":{"results":{"data":[{"keyword":"eclipse","url":"https://search.invalid/?p=eclipse"}],
                "trending.story":{"data":[{"news":[{"display_title":"Launch","provider":"Wire","pub_time":10,"url":"https://news.invalid/1"}]}]}}},
                "status":{"code":200,"message":"OK"}}}""")
            apiServer.put("/sugg/gossip", """{"q":"ne","r":[{"k":"news"}]}""")
            apiServer.put("/weather", """{"location":"Springfield","temperature":72,"condition":"Sunny","description":"https://icons.invalid/sun"}""")
            apiServer.put("/wallpapers.json", """{"items":[{"name":"Sky","wallpapers":[{"thumbnailUrl":"https://img.invalid/t1","imageUrl":"https://img.invalid/1"}]}]}""")
            System.setProperty(ProviderSwitch.API_BASE_URL, apiServer.baseUrl)
            val result = JUnitCore().run(Request.runner(Runner()))
            configServer.close()
            apiServer.close()
            result.failures.forEach { println(it.trace) }
            println("config server: ${if (configServer.lastRequestBody != null) "answered a fetch" else "no fetch reached it"}")
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
