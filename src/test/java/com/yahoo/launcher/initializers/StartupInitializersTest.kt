/*
 * Checks that starting MainActivity, with the manifest's providers run as the application starts,
 * leaves exactly one Timber tree, a CrashlyticsLogger, and crash collection turned on.
 */
package com.yahoo.launcher.initializers

import app.logging.CrashlyticsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.yahoo.launcher.Application
import com.yahoo.launcher.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testing.ManifestProvidersRunner
import timber.log.Timber

// The manifest's App Startup provider runs the initializers as the application starts.
@RunWith(ManifestProvidersRunner::class)
@Config(application = Application::class)
class StartupInitializersTest {
    /**
     * Timber's forest is process-wide, so trees planted during this test would otherwise carry
     * over into later tests.
     */
    @After
    fun uproot() = Timber.uprootAll()

    @Test
    fun theStartPlantsTheCrashReportingTree() {
        Robolectric.buildActivity(MainActivity::class.java).setup()

        assertEquals(listOf(CrashlyticsLogger::class.java), Timber.forest().map { it.javaClass })
        assertTrue(FirebaseCrashlytics.getInstance().collectionEnabled)
    }
}
