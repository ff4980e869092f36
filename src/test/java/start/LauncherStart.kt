package start

import android.app.Activity
import com.yahoo.mobile.client.share.crashmanager.YCrashManager
import com.yahoo.mobile.client.share.crashmanager.YCrashManagerConfig
import crashendpoint.CrashEndpointServer
import org.junit.runner.JUnitCore
import org.junit.runner.Request
import org.junit.runners.model.FrameworkMethod
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Starts the launcher under Robolectric, its host here: Robolectric creates the Application from the
 * manifest, and [run] drives the launcher activity to RESUMED through its activity controller, then
 * prints what it reached. Started by the README's start command, not by the test suite.
 */
class LauncherStart {

    fun run() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        // The crash reporter starts with the application, its reports going to a server on this
        // machine rather than the hosts its config names.
        val crashEndpoint = CrashEndpointServer()
        YCrashManager.initialize(
            app,
            app.packageName,
            YCrashManagerConfig().setCrashesBaseURL(crashEndpoint.baseUrl()).setExceptionsBaseURL(crashEndpoint.baseUrl()),
        )
        println("crash reporter started: ${YCrashManager.isStarted()}")
        val home = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(home.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(activityClass, home).setup()
        val activity = controller.get()
        println("activity: ${activity.javaClass.name} resumed=${!activity.isFinishing}")
        controller.pause().stop().destroy()
        crashEndpoint.close()
    }

    /** Runs [run] once in Robolectric's sandbox instead of looking for test methods. */
    class Runner : RobolectricTestRunner(LauncherStart::class.java) {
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
            val result = JUnitCore().run(Request.runner(Runner()))
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
