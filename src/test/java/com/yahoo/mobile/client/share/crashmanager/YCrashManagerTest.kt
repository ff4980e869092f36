/*
 * Tests the crash reporter end to end, with both base URLs set to a local CrashEndpointServer. It
 * covers chaining onto the previous handler, storing uncaught and handled exceptions as .ycmreport
 * files in the app's files directory, uploading them as multipart and then deleting them, and
 * keeping or losing reports when a send or save fails. CrashManagerHolder.instance and the default
 * uncaught handler are process-wide, so resetReporter restores both before and after every test,
 * and each test's server is closed after it.
 */
package com.yahoo.mobile.client.share.crashmanager

import app.report.CrashReport
import crashendpoint.CrashEndpointServer
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The launcher's Application is not in the build yet; the framework's stands in for it here.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class YCrashManagerTest {
    /**
     * A getter, so each use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is created, before any test replaces the handler, so
     * resetReporter can put it back.
     */
    private val outerHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val server = CrashEndpointServer()

    @Before
    @After
    fun resetReporter() {
        // The reporter is a process-wide singleton; each test starts it afresh.
        Thread.setDefaultUncaughtExceptionHandler(outerHandler)
        // Clearing the started flag and every held object lets the next start() initialize from
        // scratch.
        with(CrashManagerHolder.instance) {
            started = false
            application = null
            config = null
            metadata = null
            reportManager = null
            breadcrumbs = null
            callback = null
        }
    }

    @After
    fun stopServer() = server.close()

    /**
     * Sends both crash and exception uploads to the local server.
     */
    private fun start(config: YCrashManagerConfig = YCrashManagerConfig()) = YCrashManager.initialize(
        app, "test-app", config.setCrashesBaseURL(server.baseUrl()).setExceptionsBaseURL(server.baseUrl()))

    private fun reports() = app.filesDir.list()!!.filter { it.endsWith(".ycmreport") }

    /**
     * Polls every 20 ms for up to 10 seconds and fails the test when time runs out, because saving
     * and sending finish off the test thread.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(20)
        }
    }

    @Test
    fun startInstallsHandlerInFrontOfThePreviousOne() {
        val previous = Thread.UncaughtExceptionHandler { _, _ -> }
        Thread.setDefaultUncaughtExceptionHandler(previous)
        // start has to wrap the handler already installed and keep it as defaultHandler, so that
        // crashes are passed on to it.
        start()
        val handler = Thread.getDefaultUncaughtExceptionHandler() as CrashExceptionHandler
        assertSame(previous, handler.defaultHandler)
        assertTrue(YCrashManager.isStarted())
    }

    @Test
    fun uncaughtExceptionIsStoredWithContextThenHandedOn() {
        var handedOn: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn = e }
        // With approval required, reports stay on disk unsent, so they can be listed and read
        // back.
        start(YCrashManagerConfig().setRequireReportApproval(true))
        YCrashManager.leaveBreadcrumb("opened settings")
        YCrashManager.setTag("screen", "home")
        val crash = IllegalStateException("boom")

        // Called directly on the test thread, as the runtime would on a crash; the report is
        // already stored and the throwable passed on once this call returns.
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), crash)

        assertSame(crash, handedOn)
        val name = YCrashManager.unapprovedReportNames().single()
        assertTrue(name, name.endsWith("-50.ycmreport"))
        val text = YCrashManager.prettyPrintedReportWithName(name)!!
        // The stored report must contain the breadcrumb, the tag, the message, the uncaught flag,
        // the crashed-thread marker, the app state and the reporter's own start log line.
        for (part in listOf(
            "opened settings", "\"screen\": \"home\"", "boom", "\"is_uncaught\": \"true\"", "(crashed)",
            "\"app_state\": \"background\"", "YCrashManager: Crash reporting enabled",
        )) {
            assertTrue(part, text.contains(part))
        }
    }

    @Test
    fun handledExceptionIsStoredAsNonFatal() {
        start(YCrashManagerConfig().setRequireReportApproval(true))

        YCrashManager.logHandledException(IllegalArgumentException("bad input"))

        // A handled exception's report appears on disk some time after the call returns, so the
        // test waits for it.
        waitFor { YCrashManager.unapprovedReportNames().isNotEmpty() }
        val name = YCrashManager.unapprovedReportNames().single()
        assertEquals(YCrashSeverity.INFO, YCrashManager.severityForReportWithName(name))
        assertTrue(YCrashManager.prettyPrintedReportWithName(name)!!.contains("\"is_silent\": \"true\""))
    }

    @Test
    fun storedReportIsSentAsMultipartThenDeleted() {
        start()

        YCrashManager.logHandledException(IllegalArgumentException("bad input"))

        // The test is done once the server holds an upload and no report files are left.
        waitFor { server.uploads.isNotEmpty() && reports().isEmpty() }
        val upload = server.uploads.single()
        assertEquals("/api/v1/hx/test-app", upload.path)
        // The meta part must name the exception class, and the raw part must hold its message.
        val parsed = MultipartReportParser(DataInputStream(ByteArrayInputStream(upload.body)), upload.contentType)
        assertTrue(parsed.metaJson.contains("java.lang.IllegalArgumentException"))
        assertTrue(parsed.rawBody.contains("bad input"))
    }

    @Test
    fun reportThatFailsToSendStaysForTheNextTry() {
        // Closing the server first makes every send fail.
        server.close()
        start()

        YCrashManager.logHandledException(IllegalArgumentException("bad input"))

        // After a failed try the next one is scheduled a retry interval later.
        val sender = YCrashManager.getInstance().reportManager
        // A missing pending future counts as a delay of 0, so the wait only ends once a retry is
        // really scheduled more than a second ahead.
        waitFor { reports().isNotEmpty() && (sender.pendingFuture?.getDelay(TimeUnit.MILLISECONDS) ?: 0) > 1_000 }
        assertEquals(1, reports().size)
    }

    @Test
    fun reportIsDroppedWhenItsDirectoryIsGone() {
        start()
        val sender = YCrashManager.getInstance().reportManager
        // With the directory gone, saveReport must not create it again, so the report is lost.
        sender.reportDir.deleteRecursively()

        sender.saveReport(CrashReport(0).apply { finish() }, YCrashSeverity.INFO)

        assertFalse(sender.reportDir.exists())
    }
}
