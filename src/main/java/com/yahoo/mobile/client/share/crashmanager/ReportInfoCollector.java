package com.yahoo.mobile.client.share.crashmanager;

import android.content.Context;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import app.diagnostics.DiagnosticCollectors;
import org.json.JSONArray;
import org.json.JSONException;
import app.util2.CrashUtils;

/**
 * Utilities for getting system and application crash report information for performance and
 * crash reporting.
 */
public final class ReportInfoCollector {

    public final Context context;

    public final CrashReportInfo report;

    public ReportInfoCollector(Context context, String rawFormat) {
        this.context = context;
        this.report = new CrashReportInfo(rawFormat);
    }

    /**
     * Collects device information and the installation ID into the report.
     */
    public final void fillDeviceInfo() {
        // Extract some basic data out of the context
        Context context = this.context;
        // A failing installation ID lookup leaves the field null instead of failing collection.
        String installId;
        try {
            installId = DiagnosticCollectors.getInstallationId(context);
        } catch (RuntimeException e) {
            CrashUtils.logException(e, "in YCrashReportInfo.getInstallationId");
            installId = null;
        }
        report.installId = installId;
        report.hwBrand = Build.BRAND;
        report.cpuAbi = Build.CPU_ABI;
        report.hwModel = Build.MODEL;
        report.hwProduct = Build.PRODUCT;
        report.osVersion = Build.VERSION.RELEASE;
        report.packageName = context.getPackageName();
    }

    /**
     * Copies runtime information from a context snapshot into the report.
     *
     * @param contextSnapshot snapshot of the application state
     */
    public final void fillRuntimeInfo(ContextSnapshot contextSnapshot) {
        Date d = new Date(contextSnapshot.startTime);
        // Locale.US keeps digits and field text fixed regardless of the device locale.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US);
        report.appStartDate = f.format(d);
        report.processId = Integer.toString(contextSnapshot.pid);
        report.diskFree = Long.toString(contextSnapshot.freeStorage);
        report.diskTotal = Long.toString(contextSnapshot.totalStorage);
        report.memTotal = Long.toString(contextSnapshot.totalMemory);
        report.memUsed = Long.toString(contextSnapshot.usedMemory);
        report.vmPeak = Long.toString(contextSnapshot.vmPeak);
        report.vmRss = Long.toString(contextSnapshot.vmRss);
        report.vmSize = Long.toString(contextSnapshot.vmSize);
    }

    /**
     * Collects information about extra packages on the device into the report.
     */
    public final void fillExtraPackages() {
        // Collection errors leave extraPackages null, which the builder then omits from the
        // metadata.
        JSONArray result;
        try {
            result = DiagnosticCollectors.collectPackageInfo(context);
        } catch (JSONException | RuntimeException e) {
            CrashUtils.logException(e, "in YCrashReportInfo.getExtraPackageInfo");
            result = null;
        }
        report.extraPackages = result;
    }

    /**
     * Gets the user log.
     * @param pid process ID to collect the log for; negative values collect nothing
     */
    public final void fillLogcat(int pid) {
        // A negative pid leaves report.logcat untouched.
        if (pid >= 0) {
            String logcat;

            // Native crash types collect the log by process ID
            if ("minidump".equals(report.rawFormat) || "microdump".equals(report.rawFormat)) {
                try {
                    logcat = DiagnosticCollectors.collectProcessLogs(pid);
                } catch (RuntimeException e) {
                    CrashUtils.logException(e, "in YCrashReportInfo.getLogCat");
                    logcat = null;
                }
            } else {
                // Collect the log out of Android
                try {
                    // For pid 1234 this matches "( 1234):" or "(1234):", the pid field of a logcat
                    // line, while "(12345):" does not match.
                    final Pattern psPattern = Pattern.compile("\\(\\s*" + Integer.toString(pid) + "\\):");
                    logcat = DiagnosticCollectors.runLogcat(DiagnosticCollectors.shortLogcatArgs, psPattern, 100);
                } catch (RuntimeException e) {
                    CrashUtils.logException(e, "in YCrashReportInfo.getLogCat");
                    logcat = null;
                }
            }
            report.logcat = logcat;
        }
    }

}
