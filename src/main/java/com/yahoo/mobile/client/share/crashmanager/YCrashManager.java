/*
 * Process-wide crash reporting front end, reached through getInstance, which returns the
 * CrashManagerHolder singleton. initImpl checks its arguments, freezes the config with the app id
 * and files directory, then builds the breadcrumb ring, crash metadata and report sender in
 * initComponents. The started flag is set only after that succeeds. Most public calls check
 * isRunning first; when not started they log at level 5 and return null, false, an empty array or
 * nothing. Instance methods are synchronized on the singleton, and many static accessors lock it
 * explicitly, so reads and writes are serialized with initialization.
 */
package com.yahoo.mobile.client.share.crashmanager;

import android.app.Application;
import android.content.pm.PackageInfo;

import callbacks.PrivacyClient;
import common.PrivacyManager;
import app.diagnostics.DiagnosticCollectors;
import app.util2.CrashUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class YCrashManager {
    public static final String SDK_VERSION_NUMBER = "4.5.0";
    /**
     * Captured once when the class is initialized and later passed to CrashContext as the start
     * time, so it reflects class loading rather than the init call.
     */
    public static final long startTime = System.currentTimeMillis();
    public Application application;
    public Breadcrumbs breadcrumbs;
    public CrashContext metadata;
    public YCrashManagerCallback callback;
    public YCrashManagerConfig.FrozenConfig config;
    public CrashReportSender reportManager;
    /**
     * Set to true only at the end of a successful initImpl and never cleared in this class;
     * isRunning reads it under the instance lock.
     */
    public boolean started;

    /**
     * The flag picks the ring: true writes to buffer2 and false to buffer1. Both share byteBuffer,
     * and each write holds the Breadcrumbs lock. Null or empty text is dropped with a level 4 log.
     */
    public final synchronized void addBreadcrumb(String str, boolean z) {
        if (!isRunning()) {
            CrashUtils.log("leaveBreadcrumb: YCrashManager not started", 5);
        } else if (CrashUtils.isNullOrEmpty(str)) {
            CrashUtils.log("leaveBreadcrumb: ignoring empty breadcrumb", 4);
        } else {
            try {
                if (z) {
                    Breadcrumbs crumbs = this.breadcrumbs;
                    synchronized (crumbs) {
                        BreadcrumbRing.writeBreadcrumb(crumbs.buffer2, crumbs.byteBuffer, str);
                    }
                } else {
                    Breadcrumbs crumbs = this.breadcrumbs;
                    synchronized (crumbs) {
                        BreadcrumbRing.writeBreadcrumb(crumbs.buffer1, crumbs.byteBuffer, str);
                    }
                }
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashManager.leaveBreadcrumbImpl");
            }
        }
    }

    /**
     * Returns an empty array, never null, both when not started and when the sender throws.
     */
    public static String[] unapprovedReportNames() {
        if (getInstance().isRunning()) {
            try {
                return getInstance().reportManager.getUnapprovedReports();
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashManager.unapprovedReportNamesImpl");
                return new String[0];
            }
        }
        CrashUtils.log("unapprovedReportNames: YCrashManager not started", 5);
        return new String[0];
    }

    public static void logFatalException(Throwable th) {
        getInstance().recordException(th, YCrashSeverity.FATAL);
    }

    /**
     * Severities whose level is below config.minimumReportingSeverity are dropped. Others go to
     * the report sender with null as the third argument, and any RuntimeException from it is
     * logged and swallowed.
     */
    public final synchronized void recordException(Throwable th, YCrashSeverity yCrashSeverity) {
        if (!isRunning()) {
            CrashUtils.log("logException(%s): YCrashManager not started", 5, yCrashSeverity);
        } else if (yCrashSeverity.level() < this.config.minimumReportingSeverity.level()) {
            CrashUtils.log("logException(%s): ignoring due to minimumReportingSeverity=%s", 4, yCrashSeverity, this.config.minimumReportingSeverity);
        } else {
            try {
                this.reportManager.reportException(th, yCrashSeverity, null);
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashManager.logExceptionImpl");
            }
        }
    }

    public static void induceNativeCrashForTesting() {
        YNativeCrashManager.induceNativeCrashForTesting();
    }

    public static void initialize(Application application, String appId) {
        getInstance().initImpl(application, appId, new YCrashManagerConfig());
    }

    public static void initialize(Application application, String str, boolean nativeEnabled) {
        getInstance().initImpl(application, str, new YCrashManagerConfig().setNativeReportingEnabled(nativeEnabled));
    }

    public static void initialize(Application application, String appId, YCrashManagerConfig config) {
        getInstance().initImpl(application, appId, config);
    }

    /**
     * A null application or an empty appId aborts with an error log and leaves the manager
     * unstarted; a null config falls back to YCrashManagerConfig.defaultConfig.
     */
    public final synchronized void initImpl(Application application, String str, YCrashManagerConfig config) {
        if (application == null) {
            CrashUtils.logError("init: app is null");
        } else if (CrashUtils.isNullOrEmpty(str)) {
            CrashUtils.logError("init: appId is null or empty");
        } else {
            if (config == null) {
                config = YCrashManagerConfig.defaultConfig();
            }
            // A repeated init does not reconfigure: the first frozen config stays, and a differing
            // appId or config is only logged.
            if (isRunning()) {
                CrashUtils.log("init: called more than once (YCrashManager already started)", 5);
                if (!this.config.appId.equals(str)) {
                    CrashUtils.log("init: with different appId: %s != %s", 5, this.config.appId, str);
                }
                if (!this.config.isSameConfig(config)) {
                    CrashUtils.log("init: with different YCrashManagerConfig: %s != %s", 5, this.config.toString(), config.toString());
                }
            } else {
                this.application = application;
                // The config must be frozen before components are built, because initComponents
                // reads this.config.
                this.config = config.freeze(str, application.getFilesDir());
                try {
                    // If setup throws, started stays false and later calls still act as not
                    // started. Components built before the failure stay in their fields and are
                    // reused by the next init.
                    initComponents();
                } catch (RuntimeException e) {
                    CrashUtils.logException(e, "in initImpl");
                    return;
                }
                this.started = true;
                // Registration happens after started is set, so a failure here is logged while
                // reporting stays active.
                if (this.config.registerPrivacyClient) {
                    try {
                        PrivacyManager.registerClient(new PrivacyClient(25));
                    } catch (RuntimeException e10) {
                        CrashUtils.logException(e10, "in PrivacyManager.registerClient");
                    }
                }
            }
        }
    }

    public static boolean isStarted() {
        return getInstance().isRunning();
    }

    public static void leaveBreadcrumb(String str) {
        getInstance().addBreadcrumb(str, false);
    }

    public static void leaveBreadcrumb2(String str) {
        getInstance().addBreadcrumb(str, true);
    }

    public final synchronized boolean isRunning() {
        return this.started;
    }

    /**
     * With flag true, map replaces all tags. With flag false, map is added to the current tags
     * (new keys win) and the merged map is written back.
     */
    public final synchronized void applyTags(Map map, boolean flag) {
        if (!isRunning()) {
            CrashUtils.log("setTags: YCrashManager not started", 5);
            return;
        }
        try {
            if (!flag) {
                HashMap u = this.metadata.getTags();
                u.putAll(map);
                map = u;
            }
            this.metadata.setTags(map);
        } catch (RuntimeException e) {
            CrashUtils.logException(e, "in YCrashManager.setTagsImpl");
        }
    }

    /**
     * Each component is created only when its field is null, so a repeat after a partial failure
     * reuses what was already built.
     */
    public final synchronized void initComponents() {
        if (this.breadcrumbs == null) {
            this.breadcrumbs = new Breadcrumbs();
        }
        if (this.metadata == null) {
            Application application = this.application;
            YCrashManagerConfig.FrozenConfig frozenConfig = this.config;
            long appStartTime = startTime;
            PackageInfo packageInfo = ReportUtil.getPackageInfo(application);
            // versionCode is -1 when ReportUtil returns no PackageInfo.
            this.metadata = new CrashContext(application, frozenConfig, appStartTime, packageInfo != null ? packageInfo.versionCode : -1);
        }
        if (this.reportManager == null) {
            Application app = this.application;
            // The builder gets the same breadcrumbs and metadata instances this class writes to,
            // so reports include what was recorded.
            this.reportManager = new CrashReportSender(app, this.config, new CrashReportBuilder(app, this.config, this.breadcrumbs, this.metadata));
        }
        CrashExceptionHandler handler = new CrashExceptionHandler(this.reportManager);
        // Skip installation when the previous default handler is already a CrashExceptionHandler
        if (!(handler.defaultHandler instanceof CrashExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        CrashUtils.log("Crash reporting enabled", 4);
        // Native reporting starts only if the config enables it and YNativeCrashManager.init
        // returns true; it is given the breadcrumb and metadata byte buffers.
        if (this.config.enableNative && YNativeCrashManager.init(this.application, this.config, this.breadcrumbs.byteBuffer, this.metadata.buffer)) {
            CrashUtils.log("Native crash reporting enabled", 4);
        }
        // start is called on a new NativeDumpProcessor, bound to the report sender, every time
        // this method runs.
        new NativeDumpProcessor(this.reportManager).start();
    }

    public static Map<String, String> getTags() {
        YCrashManager v = getInstance();
        synchronized (v) {
            if (!v.isRunning()) {
                CrashUtils.log("getTags: YCrashManager not started", 5);
                return null;
            }
            try {
                return v.metadata.getTags();
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashManager.getTagsImpl");
                return null;
            }
        }
    }

    /**
     * A null name returns null before the started check, without logging.
     */
    public static String prettyPrintedReportWithName(String str) {
        if (str == null) {
            return null;
        }
        if (!getInstance().isRunning()) {
            CrashUtils.log("prettyPrintedReportWithName: YCrashManager not started", 5);
            return null;
        }
        try {
            return getInstance().reportManager.prettyReport(str);
        } catch (RuntimeException e) {
            CrashUtils.logException(e, "in YCrashManager.prettyPrintedReportWithNameImpl");
            return null;
        }
    }

    public static boolean deleteReportWithName(String str) {
        if (str == null) {
            return false;
        }
        YCrashManager v = getInstance();
        if (!v.isRunning()) {
            CrashUtils.log("deleteReportWithName: YCrashManager not started", 5);
            return false;
        }
        try {
            return v.reportManager.deleteReport(str);
        } catch (RuntimeException e) {
            CrashUtils.logException(e, "in YCrashManager.deleteReportWithNameImpl");
            return false;
        }
    }

    /**
     * The callback can be set before init, because it is stored without a started check.
     */
    public static void setCallback(YCrashManagerCallback cb) {
        YCrashManager v = getInstance();
        synchronized (v) {
            v.callback = cb;
        }
    }

    public static boolean deleteInstallationId() {
        YCrashManager v = getInstance();
        synchronized (v) {
            if (!v.isRunning()) {
                CrashUtils.log("deleteInstallationId: YCrashManager not started", 5);
                return false;
            }
            try {
                return DiagnosticCollectors.deleteInstallationId(v.application);
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashManager.deleteInstallationIdImpl");
                return false;
            }
        }
    }

    public static String getBreadcrumbs() {
        YCrashManager v = getInstance();
        synchronized (v) {
            if (!v.isRunning()) {
                CrashUtils.log("getInstallationId: YCrashManager not started", 5);
                return null;
            }
            try {
                return v.breadcrumbs.toString();
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashManager.getBreadcrumbsImpl");
                return null;
            }
        }
    }

    /**
     * The severity is parsed from the report name by ReportUtil; this needs a started manager but
     * not the sender.
     */
    public static YCrashSeverity severityForReportWithName(String str) {
        if (str == null) {
            return null;
        }
        if (getInstance().isRunning()) {
            try {
                return ReportUtil.parseSeverity(str);
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashManager.severityForReportWithNameImpl");
                return null;
            }
        }
        CrashUtils.log("prettyPrintedReportWithName: YCrashManager not started", 5);
        return null;
    }

    /**
     * Blocks on the sender's readyLatch until it is released, then returns its isSending flag. The
     * instance lock is not held while waiting, so other calls are not blocked. Returns false when
     * not started or when no sender exists.
     */
    public static boolean didCrashOnLastLoad() throws InterruptedException {
        YCrashManager v = getInstance();
        if (!v.isRunning()) {
            CrashUtils.log("didCrashOnLastLoad: YCrashManager not started", 5);
            return false;
        }
        CrashReportSender cm = v.reportManager;
        boolean flag = false;
        if (cm != null) {
            cm.readyLatch.await();
            flag = cm.isSending;
        }
        return flag;
    }

    /**
     * Null until initImpl has frozen a config.
     */
    public static YCrashManagerConfig.FrozenConfig getConfig() {
        YCrashManager v = getInstance();
        synchronized (v) {
            return v.config;
        }
    }

    public static String getInstallationId() {
        YCrashManager v = getInstance();
        synchronized (v) {
            if (!v.isRunning()) {
                CrashUtils.log("getInstallationId: YCrashManager not started", 5);
                return null;
            }
            try {
                return DiagnosticCollectors.getInstallationId(v.application);
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashManager.getInstallationIdImpl");
                return null;
            }
        }
    }

    public static YCrashManagerCallback getCallback() {
        YCrashManager v = getInstance();
        synchronized (v) {
            return v.callback;
        }
    }

    public static YCrashManager getInstance() {
        return CrashManagerHolder.instance;
    }

    /**
     * Passes null with flag true, so metadata.setTags receives null directly.
     */
    public static void clearTags() {
        getInstance().applyTags(null, true);
    }

    public static void logException(Throwable th, YCrashSeverity yCrashSeverity) {
        getInstance().recordException(th, yCrashSeverity);
    }

    public static void logHandledException(Throwable th) {
        getInstance().recordException(th, YCrashSeverity.INFO);
    }

    public static String getUsername() {
        YCrashManager v = getInstance();
        synchronized (v) {
            if (!v.isRunning()) {
                CrashUtils.log("getUsername: YCrashManager not started", 5);
                return null;
            }
            try {
                // Locks the metadata as well as the singleton while reading the username.
                CrashContext context = v.metadata;
                synchronized (context) {
                    return context.readString(CrashContext.USERNAME);
                }
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashManager.getUsernameImpl");
                return null;
            }
        }
    }

    public static void setReleaseName(String str) {
        YCrashManager v = getInstance();
        synchronized (v) {
            if (!v.isRunning()) {
                CrashUtils.log("setReleaseName: YCrashManager not started", 5);
                return;
            }
            try {
                v.metadata.setReleaseName(str);
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashManager.setReleaseNameImpl");
            }
        }
    }

    public static boolean approveReportWithName(String str) {
        boolean didApprove = false;
        if (str == null) {
            return false;
        }
        YCrashManager v = getInstance();
        if (!v.isRunning()) {
            CrashUtils.log("approveReportWithName: YCrashManager not started", 5);
            return false;
        }
        try {
            CrashReportSender cm = v.reportManager;
            // The report file is resolved inside the sender's reportDir; a send with zero delay is
            // scheduled only when setApproval succeeds.
            if (ReportUtil.setApproval(new File(cm.reportDir, str), true)) {
                cm.scheduleSend(0L);
                didApprove = true;
            }
        } catch (RuntimeException e) {
            CrashUtils.logException(e, "in YCrashManager.approveReportWithNameImpl");
        }
        return didApprove;
    }

    /**
     * The instance variants delegate to the same synchronized paths as the static API.
     */
    public void handleSilentException(Throwable th) {
        recordException(th, YCrashSeverity.INFO);
    }

    public void init(Application application, String str) {
        initImpl(application, str, new YCrashManagerConfig());
    }

    public static void setUsername(String str) {
        YCrashManager v = getInstance();
        synchronized (v) {
            if (!v.isRunning()) {
                CrashUtils.log("setUsername: YCrashManager not started", 5);
                return;
            }
            try {
                v.metadata.setUsername(str);
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashManager.setUsernameImpl");
            }
        }
    }

    public void init(Application application, String str, YCrashManagerConfig config) {
        initImpl(application, str, config);
    }

    public static void setTags(Map<String, String> map) {
        getInstance().applyTags(map, true);
    }

    public void init(Application application, String str, boolean nativeEnabled) {
        initImpl(application, str, new YCrashManagerConfig().setNativeReportingEnabled(nativeEnabled));
    }

    /**
     * Wraps the pair in a one-entry map and merges it, keeping all other tags.
     */
    public static void setTag(String key, String value) {
        YCrashManager v = getInstance();
        HashMap hashMap = new HashMap(1);
        hashMap.put(key, value);
        v.applyTags(hashMap, false);
    }

    public static void addTags(Map<String, String> tags) {
        getInstance().applyTags(tags, false);
    }

    public boolean isCrashManagerStarted() {
        return isRunning();
    }

    public void trackBreadcrumb(String str) {
        addBreadcrumb(str, false);
    }
}
