package com.yahoo.mobile.client.share.crashmanager;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import app.diagnostics.DiagnosticCollectors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import app.util2.CrashUtils;

/**
 * Data class for storing additional information that might be included in a crash report.
 */
public final class CrashReportInfo {

    // #region Build fields

    public String androidBuildDetails;
    public String buildConfigDetails;
    public String crashDetails;
    public String displayDetails;
    public String environmentDetails;
    public String systemFeatureDetails;
    public String systemSettingDetails;
    public String threadDetails;

    // #endregion

    // #region Metadata fields

    public final String reportId;
    /**
     * Metadata fields hold preformatted strings; null values are passed through to the metadata
     * as-is.
     */
    public String appStartDate;
    public String cpuAbi;
    public String diskFree;
    public String diskTotal;
    public String googlePlayStatus;
    public String hwBrand;
    public String hwModel;
    public String hwProduct;
    public String installId;
    public String isSilent;
    public String isUncaught;
    public String memTotal;
    public String memUsed;
    public String osVersion;
    public String packageName;
    public String processId;
    public String reportDate;
    public String reportSeverity;
    public String stackDigest;
    public String versionCode;
    public String versionName;
    public String vmPeak;
    public String vmRss;
    public String vmSize;
    public JSONArray extraPackages;
    public JSONObject exceptionInfo;
    public final String rawFormat;

    // #endregion

    // #region Raw fields

    public String applicationLog;
    public String breadcrumbs;
    public String logcat;

    // #endregion

    /**
     * Constructor.
     * @param rawFormat format of the raw field
     */
    public CrashReportInfo(String rawFormat) {
        this.rawFormat = rawFormat;
        // Each report gets a fresh random ID at construction, and it never changes afterwards.
        reportId = UUID.randomUUID().toString();
    }

    /**
     * Static helper to create a report from the current environment.
     * @param context Android context
     * @param ex throwable describing a crash
     * @return collection info for a new report
     */
    public static ReportInfoCollector createReport(Context context, Throwable ex) {
        // Java crash reports always use the java_stacktrace_v2 raw format, which the parser later
        // reads as JSON.
        ReportInfoCollector result = new ReportInfoCollector(context, "java_stacktrace_v2");
        result.fillDeviceInfo();
        Date d = new Date();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US);
        // Timestamp is taken when the report is created, not when it is sent.
        result.report.reportDate = f.format(d);

        // Get the exception info from the callback
        JSONObject result2 = null;
        // The delegate gets first chance; the stock conversion runs only if it is absent, throws,
        // or returns null.
        YCrashManagerCallback callback = YCrashManager.getCallback();
        if (callback != null) {
            try {
                result2 = callback.getExceptionInfo(ex);
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashManagerCallback.getExceptionInfo");
            }
        }

        // Get the exception info via the stock handler
        if (result2 == null) {
            try {
                result2 = DiagnosticCollectors.throwableToJson(ex);
            } catch (JSONException e) {
                // Wrapped so that both failure kinds are logged through the same call.
                CrashUtils.logException(new RuntimeException(e), "in ExceptionCollector.collectExceptionInfo");
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in ExceptionCollector.collectExceptionInfo");
            }
        }
        result.report.exceptionInfo = result2;

        // Get the exception digest
        String digest = null;
        // Same fallback order for the digest; if both fail, stackDigest stays null.
        callback = YCrashManager.getCallback();
        if (callback != null) {
            try {
                digest = callback.getStackTraceDigest(ex);
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashManager.getStackTraceDigest()");
            }
        }
        if (digest == null) {
            try {
                digest = DiagnosticCollectors.computeStackHash(ex);
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in ExceptionCollector.collectStackTraceDigest()");
            }
        }
        result.report.stackDigest = digest;
        return result;
    }

}
