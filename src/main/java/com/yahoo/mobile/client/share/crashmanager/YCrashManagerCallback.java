package com.yahoo.mobile.client.share.crashmanager;

import org.json.JSONObject;

/**
 * Set by the host app through YCrashManager.setCallback to adjust what is reported. A null result
 * from the info methods leaves the reporter's own value in place.
 */
public interface YCrashManagerCallback {

    /** True keeps the report from being queued. */
    boolean isRedundantException(Throwable exception, YCrashSeverity severity);

    /** Whether a fatal report that came without a thread counts as uncaught. */
    boolean isUncaughtException(Throwable exception);

    String getCallbackName();

    String getCallbackVersion();

    JSONObject getExceptionInfo(Throwable exception);

    String getStackTraceDigest(Throwable exception);
}
