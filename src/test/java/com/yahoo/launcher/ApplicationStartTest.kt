/*
 * Starts the launcher's real Application and MainActivity under Robolectric and checks the
 * start-up wiring. It covers the DI component, the analytics and prefs members, the config SDK's
 * single ready listener and its scheduled update, and the first screen_view event once the
 * activity is resumed.
 */
package com.yahoo.launcher

import android.os.Looper
import androidx.lifecycle.Lifecycle
import app.inject.AppComponent
import app.ui.support.BaseEncoder
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.FreshConfigSdk

// Robolectric creates the launcher's own Application, then the test drives MainActivity as Android would.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApplicationStartTest : FreshConfigSdk() {
    @Test
    fun startBuildsTheGraphRegistersWithTheConfigSdkAndShowsTheWelcomeRoute() {
        val app = RuntimeEnvironment.getApplication() as Application
        assertTrue(app.component() is AppComponent)
        assertNotNull(app.appsFlyerModule)
        assertNotNull(app.prefsRepository)
        val sdk = BaseEncoder.getInstance(app)!!
        // Exactly one ready callback must be registered, and it must hold this application.
        assertEquals(listOf(app), sdk.readyCallbacks.map { it.application })
        assertTrue(sdk.updateScheduled)

        // The list's size is noted first, so events recorded before the activity starts are left
        // out of the check.
        val events = FirebaseAnalytics.getInstance(app).a.events
        val before = events.size
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the posted main-looper work, so the first screen is composed and its screen_view is
        // logged before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // A fresh install is not onboarded, so the navigation's first route is the welcome screen.
        val screens = events.drop(before).filter { it.getString("name") == "screen_view" }
        assertEquals(listOf("OnboardingWelcome"), screens.map { it.getBundle("params")!!.getString("screen_name") })
    }
}
