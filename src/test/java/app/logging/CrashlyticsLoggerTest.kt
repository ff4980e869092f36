/*
 * Plants CrashlyticsLogger as a Timber tree over the Crashlytics instance, then checks which calls
 * reach it. Info is dropped, warnings and errors become log lines, and errors are also recorded as
 * exceptions. The After hook uproots all trees so the planted logger does not stay active for the
 * tests that follow.
 */
package app.logging

import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import timber.log.Timber

class CrashlyticsLoggerTest {
    private val crashlytics = FirebaseCrashlytics.getInstance()

    @After
    fun uproot() {
        Timber.uprootAll()
    }

    @Test
    fun warningsAreLoggedAndErrorsRecorded() {
        crashlytics.setCrashlyticsCollectionEnabled(true)
        // getInstance hands back one shared instance, so its logs and exceptions lists are emptied
        // first; entries left by earlier tests would shift the counts and indexes asserted below.
        crashlytics.logs.clear()
        crashlytics.exceptions.clear()
        Timber.plant(CrashlyticsLogger(crashlytics))
        val failure = IllegalStateException("boom")

        Timber.i("not kept")
        Timber.w("low space")
        Timber.e(failure, "load failed")
        Timber.e("no throwable")

        // Four calls give three lines, the warning and both errors, so the info line is the one
        // dropped.
        assertEquals(3, crashlytics.logs.size)
        assertEquals("low space", crashlytics.logs[0])
        assertEquals(2, crashlytics.exceptions.size)
        assertSame(failure, crashlytics.exceptions[0])
        // An error without a throwable is still recorded, carrying its message.
        assertEquals("no throwable", crashlytics.exceptions[1].message)
    }
}
