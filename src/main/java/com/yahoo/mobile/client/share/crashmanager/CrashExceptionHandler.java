/*
 * Reports the first uncaught exception as fatal through the CrashReportSender, then passes every
 * exception on to the handler that was the default when this one was built. The isUploading flag,
 * checked and set under sendLock, lets only one exception be queued; later ones are logged and
 * skipped.
 */
package com.yahoo.mobile.client.share.crashmanager;

import android.util.Log;

import app.util2.CrashUtils;

public final class CrashExceptionHandler implements Thread.UncaughtExceptionHandler
{
    public final CrashReportSender crashManager;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashExceptionHandler(final CrashReportSender crashManager)
    {
        this.crashManager = crashManager;
        // Captures whatever default exists at construction; if it is null, exceptions stop here.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(
            final Thread thread,
            final Throwable exception)
    {
        CrashUtils.logException(exception, "caught by YCrashExceptionHandler");
        try {
            final CrashReportSender manager = this.crashManager;
            synchronized (manager.sendLock) {
                if (!manager.isUploading) {
                    manager.isUploading = true;
                }
                else {
                    CrashUtils.log("Not queueing uncaught exception since one is already queued.", Log.INFO);
                    // The return still runs the finally block, so a skipped exception is still
                    // passed on.
                    return;
                }
            }
            manager.markUncaughtException(true);

            manager.reportException(exception, YCrashSeverity.FATAL, thread);
        }
        catch (final Throwable ex) {
            CrashUtils.logException(ex, "in YCrashExceptionHandler while handling uncaught exception");
        }
        finally {
            if (defaultHandler != null) {
                CrashUtils.log("YCrashExceptionHandler re-raising exception", Log.INFO);
                defaultHandler.uncaughtException(thread, exception);
            }
        }
    }
}
