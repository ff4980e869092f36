/*
 * Runs on its own thread to turn leftover native crash dump files in the sender's report directory
 * into queued fatal reports, then tidies that directory. For each dump it loads a side context
 * file and an optional breadcrumbs file, and builds a report only when a context snapshot exists
 * and its versionCode matches the installed package. The dump and its side files are deleted
 * whether or not a report was queued. After the loop it sets the sender's isSending flag, releases
 * readyLatch, removes orphaned side files, deletes temporary files older than an hour and
 * schedules a send.
 */
package com.yahoo.mobile.client.share.crashmanager;

import android.content.pm.PackageInfo;

import app.diagnostics.DumpFileInfo;
import app.report.CrashReport;
import app.util2.CrashUtils;
import app.util2.PatternFileFilter;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public final class NativeDumpProcessor extends Thread {
    public final CrashReportSender manager;

    public NativeDumpProcessor(CrashReportSender crashReportSender) {
        this.manager = crashReportSender;
    }

    @Override
    public final void run() {
        CrashReportSender yCrashReportSender = this.manager;
        // The returned flag is kept and later combined with whether any dump was found to decide
        // isSending.
        boolean sendUncaughtException = yCrashReportSender.markUncaughtException(false);
        String[] dumpNames = CrashUtils.listMatchingFiles(yCrashReportSender.reportDir, ".dmp");
        for (String name : dumpNames) {
            File dump = new File(yCrashReportSender.reportDir, name);
            // The gate is asked with no throwable and fatal severity; when it declines, the dump
            // is still deleted below.
            if (yCrashReportSender.shouldQueueReport(null, YCrashSeverity.FATAL)) {
                CrashReport report;
                CrashReportBuilder crashReportBuilder = yCrashReportSender.listener;
                CrashContext crashContext = null;
                ContextSnapshot snapshot = null;
                int gPid = -1;
                File contextFile = new File(dump.getPath() + ".yctx");
                CrashContext crashContext2 = null;
                // A missing or unreadable context file leaves crashContext2 null, which makes the
                // dump unusable: FileNotFoundException is ignored silently, other runtime errors
                // are logged.
                if (contextFile.exists()) {
                    try {
                        crashContext = new CrashContext(contextFile);
                    } catch (FileNotFoundException ignored) {
                    } catch (RuntimeException e) {
                        CrashUtils.logException(e, "while loading %s", contextFile);
                    }

                    crashContext2 = crashContext;
                }
                if (crashContext2 != null) {
                    synchronized (crashContext2) {
                        snapshot = crashContext2.buffer == null ? null : new ContextSnapshot(crashContext2);
                    }
                }
                report = null;
                if (snapshot == null) {
                    CrashUtils.log("Not queuing native crash (missing context): %s", 4, dump);
                } else {
                    PackageInfo packageInfo = crashReportBuilder.packageInfo;
                    int packageVersionCode = packageInfo == null ? -1 : packageInfo.versionCode;
                    // The crashed process's versionCode must equal the installed one; without
                    // PackageInfo the expected code is -1. For example, a snapshot at 41 with 42
                    // installed is dropped.
                    if (snapshot.versionCode != packageVersionCode) {
                        CrashUtils.log("Not queuing native crash (mismatched versionCode): %s", 4, dump);
                    } else {
                        Breadcrumbs breadcrumbs;
                        File breadcrumbsFile = new File(dump.getPath() + ".ycmb");
                        breadcrumbs = null;
                        if (breadcrumbsFile.exists()) {
                            try {
                                breadcrumbs = new Breadcrumbs(breadcrumbsFile);
                            } catch (FileNotFoundException ignored) {
                            } catch (RuntimeException e) {
                                CrashUtils.logException(e, "while loading %s", breadcrumbsFile);
                            }
                        }
                        String breadcrumbString = breadcrumbs == null ? null : breadcrumbs.toString();
                        int dumpFileType = 0;
                        try {
                            // A failing type probe falls back to 3; only type 1 is labelled
                            // minidump, so every other value, including the initial 0 and the
                            // fallback 3, builds a microdump collector.
                            dumpFileType = DumpFileInfo.getDumpFileType(dump);
                        } catch (RuntimeException e) {
                            CrashUtils.logException(e, "in YCrashReportInfo.getDumpFileType");
                            dumpFileType = 3;
                        }
                        ReportInfoCollector reportInfoCollector = dumpFileType == 1 ? new ReportInfoCollector(crashReportBuilder.application, "minidump") : new ReportInfoCollector(crashReportBuilder.application, "microdump");
                        reportInfoCollector.fillDeviceInfo();
                        // the dump's modification time is used as the crash time
                        reportInfoCollector.report.reportDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.US).format(new Date(dump.lastModified()));
                        // A stack digest is computed only for non-minidump types and stays null if
                        // computing it throws.
                        if (dumpFileType != 1) {
                            String stackTraceDigest = null;
                            try {
                                stackTraceDigest = DumpFileInfo.getStackTraceDigest(dump);
                            } catch (RuntimeException e) {
                                CrashUtils.logException(e, "in YCrashReportInfo.getStackTraceDigest(File)");
                            }
                            reportInfoCollector.report.stackDigest = stackTraceDigest;
                        }
                        reportInfoCollector.report.isUncaught = "true";
                        reportInfoCollector.report.reportSeverity = YCrashSeverity.FATAL.levelName();
                        reportInfoCollector.report.breadcrumbs = breadcrumbString;
                        reportInfoCollector.fillRuntimeInfo(snapshot);
                        if (packageInfo != null) {
                            reportInfoCollector.report.versionCode = Integer.toString(packageInfo.versionCode);
                            reportInfoCollector.report.versionName = packageInfo.versionName;
                        }
                        reportInfoCollector.fillExtraPackages();
                        // gPid stays -1 unless logcat collection is enabled, in which case the
                        // crashed process's pid from the snapshot is used.
                        if (crashReportBuilder.config.includeLogCat) {
                            gPid = snapshot.pid;
                        }
                        reportInfoCollector.fillLogcat(gPid);
                        try {
                            // Unlike the Java crash path, the dump file itself is passed to the
                            // builder.
                            report = crashReportBuilder.buildMultipartReport(reportInfoCollector.report, snapshot, dump);
                        } catch (RuntimeException e) {
                            CrashUtils.logException(e, "in YCrashReportBuilder._buildForm");
                        }
                    }
                }
                if (report != null) {
                    yCrashReportSender.saveReport(report, YCrashSeverity.FATAL);
                }
            }
            // Deletion runs for every dump regardless of outcome, so a rejected or failed dump is
            // not processed again on a later run; each side-file extension is removed with it.
            ReportUtil.deleteFile(dump);
            for (String str : ReportUtil.reportExtensions) {
                ReportUtil.deleteFile(new File(dump.getPath() + str));
            }
        }
        boolean isDumpQueued = dumpNames.length > 0;
        // isSending is true if the earlier uncaught mark was set or at least one dump file
        // existed, even if none were queued; the latch is released only after all dumps are
        // handled, so waiters see the final flag.
        yCrashReportSender.isSending = sendUncaughtException || isDumpQueued;
        yCrashReportSender.readyLatch.countDown();
        // remove side files whose dump no longer exists
        for (String extension : ReportUtil.reportExtensions) {
            for (String name2 : CrashUtils.listMatchingFiles(yCrashReportSender.reportDir, extension)) {
                int indexOfSep = name2.lastIndexOf(47);
                int indexOfDot = name2.lastIndexOf(46);
                String baseName = name2;
                String suffix = "";
                // baseName drops everything from indexOfDot onward only when indexOfDot lies after
                // indexOfSep and at least one character between them is not '.'; otherwise the
                // whole name is kept and suffix stays empty.
                if (indexOfDot > indexOfSep) {
                    for (int i2 = indexOfSep + 1; i2 < indexOfDot; i2++) {
                        if (name2.charAt(i2) != '.') {
                            baseName = name2.substring(0, indexOfDot);
                            suffix = name2.substring(indexOfDot);
                            break;
                        }
                    }
                }
                String[] parts = {baseName, suffix};
                File file = new File(yCrashReportSender.reportDir, parts[0]);
                // A side file is deleted when no file named by its base exists in reportDir,
                // meaning its dump is gone.
                if (!file.exists()) {
                    ReportUtil.deleteFile(new File(yCrashReportSender.reportDir, name2));
                }
            }
        }
        long currentTimeMillis = System.currentTimeMillis();
        Pattern pattern = ReportUtil.tempFilePattern;
        String[] list = yCrashReportSender.reportDir.list(new PatternFileFilter(pattern));
        // File.list returns null when the directory cannot be read, so an empty array keeps the
        // loop below from failing.
        if (list == null) {
            list = new String[]{};
        }
        int listLength = list.length;
        // delete temporary files older than one hour
        for (int i = 0; i < listLength; i++) {
            String str3 = list[i];
            File file2 = new File(yCrashReportSender.reportDir, str3);
            // 3600000 ms is one hour: a file last modified 5400000 ms ago is deleted, one modified
            // 1800000 ms ago is kept.
            if (currentTimeMillis - file2.lastModified() > 3600000) {
                ReportUtil.deleteFile(file2);
            }
        }
        // A send is always scheduled at the end, whether or not any dump was queued.
        yCrashReportSender.scheduleSend(0);
    }
}
