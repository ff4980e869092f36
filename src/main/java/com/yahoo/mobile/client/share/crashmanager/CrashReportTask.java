/*
 * Builds one crash report for a throwable on a worker thread and hands it to the sender for
 * saving. run first asks the sender whether the report should be queued, then copies the shared
 * session context under its lock and fills a report collector. Fatal severity gathers a long list
 * of diagnostics, each guarded so a RuntimeException is logged and leaves only that field empty.
 * Any other severity produces a short report marked silent. The finished multipart report is
 * saved, and a send is scheduled unless sendImmediately is set.
 */
package com.yahoo.mobile.client.share.crashmanager;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.diagnostics.ConfigurationDetails;
import app.diagnostics.DiagnosticCollectors;
import app.diagnostics.DisplayDetails;
import app.report.CrashReport;
import app.text.MessageBuilder;
import app.util2.CrashUtils;

import java.lang.reflect.InvocationTargetException;

/**
 * All inputs are captured in final fields at construction, so run reads a fixed set of values and
 * the task keeps no state between steps beyond its locals.
 */
public final class CrashReportTask implements Runnable {
    public final CrashReportSender manager;
    public final Throwable throwable;
    public final YCrashSeverity severity;
    public final Thread thread;
    /**
     * When true, run saves the report but skips its own call to scheduleSend.
     */
    public final boolean sendImmediately;

    public CrashReportTask(CrashReportSender crashReportSender, Throwable th, YCrashSeverity yCrashSeverity, Thread thread, boolean sendImmediately) {
        this.manager = crashReportSender;
        this.throwable = th;
        this.severity = yCrashSeverity;
        this.thread = thread;
        this.sendImmediately = sendImmediately;
    }

    @Override
    public final void run() {
        CrashReportSender yCrashReportSender = this.manager;
        Throwable th = this.throwable;
        YCrashSeverity yCrashSeverity = this.severity;
        // shouldQueueReport is the single gate: when it returns false nothing is collected, built
        // or saved.
        if (yCrashReportSender.shouldQueueReport(th, yCrashSeverity)) {
            boolean isUncaught;
            CrashReport build;
            CrashReportBuilder crashReportBuilder = yCrashReportSender.listener;
            CrashContext sessionInfo = crashReportBuilder.sessionInfo;
            ContextSnapshot snapshot;
            // The session context is shared, so the copy is taken while holding its monitor; a
            // null buffer means nothing was recorded and snapshot stays null, which later turns
            // off the logcat pid and is passed as null to fillRuntimeInfo and
            // buildMultipartReport.
            synchronized (sessionInfo) {
                if (sessionInfo.buffer == null) {
                    snapshot = null;
                } else {
                    snapshot = new ContextSnapshot(sessionInfo);
                }
            }
            // Breadcrumbs are turned into a string once here because both the fatal and the silent
            // branch store the same value.
            String breadcrumbString = crashReportBuilder.reportStore.toString();
            YCrashSeverity yCrashSeverity2 = YCrashSeverity.FATAL;
            PackageInfo packageInfo = crashReportBuilder.packageInfo;
            Application application = crashReportBuilder.application;
            ReportInfoCollector reportInfoCollector;
            if (yCrashSeverity == yCrashSeverity2) {
                reportInfoCollector = CrashReportInfo.createReport(application, th);
                Context createPackageContext = reportInfoCollector.context;
                Thread thread = this.thread;
                // A non-null thread marks the crash as uncaught outright; otherwise the registered
                // callback decides, and a null throwable, a missing callback or a callback that
                // throws all count as caught.
                if (thread != null) {
                    isUncaught = true;
                } else {
                    boolean callbackResult;
                    YCrashManagerCallback callback = YCrashManager.getCallback();
                    if (th == null || callback == null) {
                        callbackResult = false;
                    } else {
                        try {
                            callbackResult = callback.isUncaughtException(th);
                        } catch (RuntimeException e) {
                            CrashUtils.logException(e, "in YCrashManagerCallback.isUncaughtException");
                            callbackResult = false;
                        }
                    }
                    isUncaught = callbackResult;
                }
                // A caught crash leaves the field null rather than storing "false".
                reportInfoCollector.report.isUncaught = isUncaught ? "true" : null;
                reportInfoCollector.report.reportSeverity = yCrashSeverity.levelName();
                reportInfoCollector.report.breadcrumbs = breadcrumbString;
                reportInfoCollector.fillRuntimeInfo(snapshot);
                if (packageInfo != null) {
                    reportInfoCollector.report.versionCode = Integer.toString(packageInfo.versionCode);
                    reportInfoCollector.report.versionName = packageInfo.versionName;
                }
                reportInfoCollector.fillExtraPackages();
                // Each optional field below starts from null, so when its collector throws the
                // report still gets a null entry for it instead of a stale value from the previous
                // step.
                String str = null;
                try {
                    str = DiagnosticCollectors.threadDump(thread);
                } catch (RuntimeException e) {
                    CrashUtils.logException(e, "in YCrashReportInfo.getThreadDetails");
                }
                reportInfoCollector.report.threadDetails = str;
                str = null;
                try {
                    str = DiagnosticCollectors.collectLogFile(createPackageContext);
                } catch (RuntimeException e) {
                    CrashUtils.logException(e, "in YCrashReportInfo.getLogFile");
                }
                reportInfoCollector.report.applicationLog = str;
                YCrashManagerConfig.FrozenConfig frozenConfig = crashReportBuilder.config;
                // Logcat is tied to the crashed process only when the config allows it and a
                // snapshot exists; with includeLogCat false or no snapshot, -1 is passed instead
                // of snapshot.pid.
                reportInfoCollector.fillLogcat(frozenConfig.includeLogCat && snapshot != null ? snapshot.pid : -1);
                boolean includeLocaleName = frozenConfig.includeLocaleName;
                String configurationDetails;
                // When reading the configuration fails, a fixed placeholder text is stored; if
                // even logging that failure throws, for example while reading the package name,
                // the field falls back to null.
                try {
                    configurationDetails = new ConfigurationDetails().describe(includeLocaleName, createPackageContext.getResources().getConfiguration());
                } catch (RuntimeException e) {
                    try {
                        CrashUtils.logException(e, "while collecting configuration for %s", createPackageContext.getPackageName());
                        configurationDetails = "Couldn't retrieve crash config";
                    } catch (RuntimeException e2) {
                        CrashUtils.logException(e2, "in YCrashReportInfo.getConfigurationDetails");
                        configurationDetails = null;
                    }
                }
                reportInfoCollector.report.crashDetails = configurationDetails;
                str = null;
                // GoogleApiAvailability.getInstance() is tried first through reflection, then the
                // static GooglePlayServicesUtil class with a null instance. Reflection lookup
                // failures are dropped without logging. When neither yields a status the field
                // becomes an empty string, while a RuntimeException from the status call leaves it
                // null.
                try {
                    Object apiAvailability;
                    Class loadClassOrNull = DiagnosticCollectors.loadClassOrNull("com.google.android.gms.common.GoogleApiAvailability");
                    if (loadClassOrNull == null) {
                        apiAvailability = null;
                    } else {
                        try {
                            apiAvailability = loadClassOrNull.getMethod("getInstance", new Class[0]).invoke(null, new Object[0]);
                        } catch (IllegalAccessException | InvocationTargetException | NoSuchMethodException e) {
                            apiAvailability = null;
                        } catch (RuntimeException e) {
                            CrashUtils.logException(e, "while collecting google play services availability");
                            apiAvailability = null;
                        }
                    }
                    if (apiAvailability != null) {
                        str = DiagnosticCollectors.getPlayServicesStatus(apiAvailability.getClass(), apiAvailability, createPackageContext);
                    }
                    if (str == null) {
                        loadClassOrNull = DiagnosticCollectors.loadClassOrNull("com.google.android.gms.common.GooglePlayServicesUtil");
                        if (loadClassOrNull != null) {
                            str = DiagnosticCollectors.getPlayServicesStatus(loadClassOrNull, null, createPackageContext);
                        } else {
                            str = null;
                        }
                    }
                    if (str == null) {
                        str = "";
                    }
                } catch (RuntimeException e) {
                    CrashUtils.logException(e, "in YCrashReportInfo.getGooglePlayServicesAvailability");
                }
                reportInfoCollector.report.googlePlayStatus = str;
                str = null;
                try {
                    // Static fields of Build are dumped with no prefix and those of Build.VERSION
                    // with the prefix VERSION, joined into one string.
                    str = DiagnosticCollectors.dumpStaticFields(Build.class, "") + DiagnosticCollectors.dumpStaticFields(Build.VERSION.class, "VERSION");
                } catch (RuntimeException e) {
                    CrashUtils.logException(e, "in YCrashReportInfo.getOsBuildDetails");
                }
                reportInfoCollector.report.androidBuildDetails = str;
                // Each configured package name gets a section: the name, a colon and newline, then
                // the static fields of that package's BuildConfig class, with sections separated
                // by a newline. If the class is missing or dumping throws, the header stays and
                // the exception text in parentheses takes the place of the fields, so one bad
                // entry does not drop the others.
                if (frozenConfig.includeBuildConfigDetails.length > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String str2 : frozenConfig.includeBuildConfigDetails) {
                        String buildConfigClassName = MessageBuilder.concat(str2, ".BuildConfig");
                        try {
                            if (stringBuilder.length() > 0) {
                                stringBuilder.append('\n');
                            }
                            stringBuilder.append(str2);
                            stringBuilder.append(":\n");
                            stringBuilder.append(DiagnosticCollectors.dumpStaticFields(Class.forName(buildConfigClassName), ""));
                        } catch (ClassNotFoundException e) {
                            stringBuilder.append('(');
                            stringBuilder.append(e);
                            stringBuilder.append(")\n");
                            CrashUtils.logException(e, "in YCrashReportInfo.getBuildConfigDetails collecting %s ", buildConfigClassName);
                        } catch (RuntimeException e) {
                            stringBuilder.append('(');
                            stringBuilder.append(e);
                            stringBuilder.append(")\n");
                            CrashUtils.logException(e, "in YCrashReportInfo.getBuildConfigDetails collecting %s ", buildConfigClassName);
                        }
                    }
                    reportInfoCollector.report.buildConfigDetails = stringBuilder.toString();
                }
                // Each of the following sections is gated by its own config flag; when a flag is
                // off, that report field is not assigned at all here.
                if (frozenConfig.includeDisplayDetails) {
                    String str2 = null;
                    try {
                        str2 = DisplayDetails.collect(createPackageContext);
                    } catch (RuntimeException e) {
                        CrashUtils.logException(e, "in YCrashReportInfo.getDisplayDetails");
                    }
                    reportInfoCollector.report.displayDetails = str2;
                }
                if (frozenConfig.includeEnvironmentDetails) {
                    String str2 = null;
                    try {
                        str2 = DiagnosticCollectors.collectEnvironment();
                    } catch (RuntimeException e) {
                        CrashUtils.logException(e, "in YCrashReportInfo.getEnvironmentDetails");
                    }
                    reportInfoCollector.report.environmentDetails = str2;
                }
                if (frozenConfig.includeSystemFeatureDetails) {
                    String str2 = null;
                    try {
                        str2 = DiagnosticCollectors.collectDeviceFeatures(createPackageContext);
                    } catch (RuntimeException e) {
                        CrashUtils.logException(e, "in YCrashReportInfo.getSystemFeatureDetails");
                    }
                    reportInfoCollector.report.systemFeatureDetails = str2;
                }
                if (frozenConfig.includeSystemSettingDetails) {
                    String str2 = null;
                    try {
                        // The three settings tables are joined under System, Secure and Global
                        // headings; a failure in any one of them discards the whole combined
                        // string.
                        str2 = "System:\n" + DiagnosticCollectors.collectSystemSettings(createPackageContext) + "\nSecure:\n" + DiagnosticCollectors.collectSecureSettings(createPackageContext) + "\nGlobal:\n" + DiagnosticCollectors.collectGlobalSettings(createPackageContext);
                    } catch (RuntimeException e) {
                        CrashUtils.logException(e, "in YCrashReportInfo.getSystemSettingDetails");
                    }
                    reportInfoCollector.report.systemSettingDetails = str2;
                }
            } else {
                // Non-fatal reports carry only severity, breadcrumbs, runtime info and version,
                // plus the silent marker; they never set isUncaught or collect the heavier
                // diagnostics.
                reportInfoCollector = CrashReportInfo.createReport(application, th);
                reportInfoCollector.report.isSilent = "true";
                reportInfoCollector.report.reportSeverity = yCrashSeverity.levelName();
                reportInfoCollector.report.breadcrumbs = breadcrumbString;
                reportInfoCollector.fillRuntimeInfo(snapshot);
                if (packageInfo != null) {
                    reportInfoCollector.report.versionCode = Integer.toString(packageInfo.versionCode);
                    reportInfoCollector.report.versionName = packageInfo.versionName;
                }
            }
            try {
                // A null third argument means no dump file is attached; a build failure leaves
                // build null, so nothing is saved or scheduled.
                build = crashReportBuilder.buildMultipartReport(reportInfoCollector.report, snapshot, null);
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashReportBuilder._buildForm");
                build = null;
            }
            if (build != null) {
                yCrashReportSender.saveReport(build, yCrashSeverity);
                // Saving always happens before any send is scheduled, so the scheduled send can
                // pick up this report.
                if (!this.sendImmediately) {
                    yCrashReportSender.scheduleSend(0);
                }
            }
        }
    }
}
