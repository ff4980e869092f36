/*
 * Turns a CrashReportInfo and a ContextSnapshot into a four-part CrashReport ready to transmit.
 * buildMultipartReport gzips a raw part and a log part, and gzipString is the shared helper for
 * that. The raw part is either JSON built from the report's detail fields or the contents of a
 * given file. It then resolves a build ID once per process under a lock on CrashUtils.class and
 * writes metadata JSON that carries SHA-1 checksums of the compressed parts. A hex SHA-1 of that
 * metadata becomes its own part, and the summed part sizes presize the report before the parts are
 * added and the report is finished.
 */
package com.yahoo.mobile.client.share.crashmanager;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.zip.GZIPOutputStream;

import app.diagnostics.ConfigurationDetails;
import org.json.JSONObject;
import text.SectionWriter;
import app.report.CrashReport;
import app.util2.CrashUtils;

/**
 * Aggregates, pre-processes, and serializes crash report parts.
 */
public final class CrashReportBuilder {

    public final Application application;

    public final PackageInfo packageInfo;

    public final YCrashManagerConfig.FrozenConfig config;

    public final Breadcrumbs reportStore;

    public final CrashContext sessionInfo;

    /**
     * Creates an instance of this class.
     * @param application the current application
     * @param config the configuration currently in use
     * @param store store for getting breadcrumbs
     * @param sessionInfo crash context
     */
    public CrashReportBuilder(Application application,
                              YCrashManagerConfig.FrozenConfig config,
                              Breadcrumbs store,
                              CrashContext sessionInfo) {
        this.application = application;
        this.config = config;
        this.reportStore = store;
        this.sessionInfo = sessionInfo;
        // Package info is looked up from the application here rather than passed in by the caller.
        this.packageInfo = ReportUtil.getPackageInfo(application);
    }

    /**
     * Zips a single string.
     * @param text string to compress
     * @return compressed string data, or null if the input is empty or compression failed
     */
    public static byte[] gzipString(String text) {
        // Stays null when the text is empty or when compression throws an IOException, and callers
        // treat a null result as a missing part.
        byte[] result = null;

        if (!text.isEmpty()) {
            byte[] data = text.getBytes(StandardCharsets.UTF_8);
            try {
                ByteArrayOutputStream ostream = new ByteArrayOutputStream();
                try (GZIPOutputStream gzoret = new GZIPOutputStream(ostream)) {
                    gzoret.write(data);
                    gzoret.finish();
                }
                // The bytes are read only after the inner try block has closed the gzip stream, so
                // the complete compressed output, including the gzip trailer, is in ostream.
                result = ostream.toByteArray();
            } catch (IOException e) {
                CrashUtils.logException(e, "in Util.gzipDeflate(byte[])");
            }
        }

        return result;
    }

    /**
     * Builds a multipart crash report out of a set of bundled parts.
     * @param parts the parts that make up the report
     * @param contextSnapshot a snapshot of context information
     * @param rawFile a file holding the raw report data, or null to build the raw part from the parts
     * @return report to transmit, or null if report can't be created
     */
    public final CrashReport buildMultipartReport(CrashReportInfo parts,
                                                  ContextSnapshot contextSnapshot,
                                                  File rawFile) {
        byte[] rawBytes;

        // Get the file data into memory
        if (rawFile == null) {
            // With no file, the raw part is a JSON object tagged raw_version 2.0 and holding the
            // detail strings from the parts.
            ConfigurationDetails fileForm = new ConfigurationDetails(10);
            fileForm.add("raw_version", "2.0");
            if (parts.exceptionInfo != null && parts.exceptionInfo.length() > 0) {
                // exceptionInfo is put straight into the entries map so it serializes as a nested
                // JSON object, and only when it has at least one key; an empty or null object
                // leaves exception_info out.
                fileForm.entries.put("exception_info", parts.exceptionInfo);
            }
            fileForm.add("android_build_details", parts.androidBuildDetails);
            fileForm.add("build_config_details", parts.buildConfigDetails);
            fileForm.add("crash_details", parts.crashDetails);
            fileForm.add("display_details", parts.displayDetails);
            fileForm.add("environment_details", parts.environmentDetails);
            fileForm.add("system_feature_details", parts.systemFeatureDetails);
            fileForm.add("system_setting_details", parts.systemSettingDetails);
            fileForm.add("thread_details", parts.threadDetails);
            HashMap fileEntries = fileForm.entries;
            // The entries are serialized to JSON text and then gzipped, so the raw part is always
            // compressed JSON in this branch.
            rawBytes = gzipString(fileEntries == null ? null : new JSONObject(fileEntries).toString());
        } else {
            // The file's bytes are gzipped into memory; an IOException while opening or reading it
            // leaves rawBytes null, and the method then gives up.
            try (FileInputStream fileIn = new FileInputStream(rawFile)) {
                ByteArrayOutputStream fileOut = new ByteArrayOutputStream();
                GZIPOutputStream fileGzout = new GZIPOutputStream(fileOut);
                CrashUtils.copyStream(fileIn, fileGzout, true);
                rawBytes = fileOut.toByteArray();
            } catch (IOException e) {
                CrashUtils.logException(e, "in Util.gzipDeflate(File)");
                rawBytes = null;
            }
        }

        // Can't do anything without raw data
        if (rawBytes == null) {
            // Without a raw part there is nothing to report, so no report is built and null is
            // returned.
            CrashUtils.log("Not queuing report (null raw part): %s", Log.INFO, rawFile);
            return null;
        }

        // Collect the user log into a string
        SectionWriter sections = new SectionWriter(23);
        // Sections are appended in a fixed order: breadcrumbs, application log, then logcat.
        sections.appendSection("Breadcrumbs", parts.breadcrumbs);
        sections.appendSection("Application Log", parts.applicationLog);
        sections.appendSection("Logcat", parts.logcat);

        // Get log text into memory
        byte[] logBytes = gzipString(((StringBuilder) sections.buffer).toString());

        // Load the build ID once, from the app resources or else from the fallback
        Context context = application;
        String buildId;
        // Locking on CrashUtils.class means only one thread performs the lookup, and later calls
        // reuse the cached CrashUtils.buildId.
        synchronized (CrashUtils.class) {
            if (!CrashUtils.initialized) {
                String resourceBuildId;
                try {
                    Resources resources = context.getResources();
                    String packageName = context.getPackageName();
                    int identifier = resources.getIdentifier("YCM_BUILD_UUID", "string", packageName);
                    // getIdentifier returns 0 when no string resource named YCM_BUILD_UUID exists
                    // in the package, so that case is logged and the fallback is used.
                    if (identifier != 0) {
                        resourceBuildId = resources.getString(identifier);
                    } else {
                        CrashUtils.log("No such resource: %s in %s", Log.WARN, "YCM_BUILD_UUID", packageName);
                        resourceBuildId = null;
                    }
                } catch (RuntimeException e) {
                    CrashUtils.logException(e, "in BuildIdLoader.readBuildIdString");
                    resourceBuildId = null;
                }
                CrashUtils.buildId = resourceBuildId;
                if (resourceBuildId == null) {
                    // readBuildId is consulted only when the resource gave no value.
                    CrashUtils.buildId = CrashUtils.readBuildId();
                }
                // Marked initialized even if both sources produced null, so a missing build ID is
                // not looked up again on later reports.
                CrashUtils.initialized = true;
            }
            buildId = CrashUtils.buildId;
        }

        // Build the metadata JSON
        ConfigurationDetails metaForm = new ConfigurationDetails(50);
        metaForm.add("metadata_version", "1.0");
        metaForm.add("sdk_version", "4.5.0");
        metaForm.add("raw_format", parts.rawFormat);
        // The checksum covers the gzipped raw bytes, not the uncompressed JSON or the file
        // contents, so a receiver must hash the compressed payload to compare.
        metaForm.add("raw_checksum", CrashUtils.toHexString(CrashUtils.sha1Digest(rawBytes)));
        // With no log part, for example when all three log sections produce empty text,
        // log_checksum is added as null.
        metaForm.add("log_checksum", (logBytes == null) ? null : CrashUtils.toHexString(CrashUtils.sha1Digest(logBytes)));
        metaForm.add("app_installer_name", contextSnapshot.installerName);
        // instantApp maps 0 to "false" and 1 to "true"; any other value, such as -1, is added as
        // null.
        switch (contextSnapshot.instantApp) {
            case 0: {
                metaForm.add("app_is_instant", "false");
                break;
            }

            case 1: {
                metaForm.add("app_is_instant", "true");
                break;
            }

            default: {
                metaForm.add("app_is_instant", null);
                break;
            }
        }
        metaForm.add("app_mem_total", parts.memTotal);
        metaForm.add("app_mem_used", parts.memUsed);
        metaForm.add("app_mem_vm_peak", parts.vmPeak);
        metaForm.add("app_mem_vm_rss", parts.vmRss);
        metaForm.add("app_mem_vm_size", parts.vmSize);
        metaForm.add("app_package_name", parts.packageName);
        metaForm.add("app_process_id", parts.processId);
        metaForm.add("app_release_name", contextSnapshot.releaseName);
        metaForm.add("app_start_date", parts.appStartDate);
        metaForm.add("app_state", contextSnapshot.appState);
        metaForm.add("app_version_code", parts.versionCode);
        metaForm.add("app_version_name", parts.versionName);
        metaForm.add("dev_carrier", contextSnapshot.operatorName);
        metaForm.add("dev_disk_free", parts.diskFree);
        metaForm.add("dev_disk_total", parts.diskTotal);
        metaForm.add("dev_google_play_status", parts.googlePlayStatus);
        metaForm.add("dev_locale", contextSnapshot.locale);
        metaForm.add("dev_orientation", contextSnapshot.orientation);
        if (parts.extraPackages != null && parts.extraPackages.length() > 0) {
            // Stored as a JSON array directly, and only when it holds at least one entry.
            metaForm.entries.put("dev_package_info", parts.extraPackages);
        }
        // exception_name falls back to an empty string when there is no exception info or it has
        // no "name" key.
        metaForm.add("exception_name", (parts.exceptionInfo == null) ? "" : parts.exceptionInfo.optString("name", ""));
        metaForm.add("hw_brand", parts.hwBrand);
        metaForm.add("hw_cpu_abi", parts.cpuAbi);
        metaForm.add("hw_cpu_arch", YNativeCrashManager.cpuArch());
        metaForm.add("hw_model", parts.hwModel);
        metaForm.add("hw_product", parts.hwProduct);
        metaForm.add("install_id", parts.installId);
        metaForm.add("is_silent", parts.isSilent);
        metaForm.add("is_uncaught", parts.isUncaught);
        metaForm.add("net_state", contextSnapshot.networkState);
        metaForm.add("net_type", contextSnapshot.networkType);
        metaForm.add("os_version", parts.osVersion);
        // The resolved build ID is reported under proguard_mapping_id and may be null.
        metaForm.add("proguard_mapping_id", buildId);
        metaForm.add("report_date", parts.reportDate);
        metaForm.add("report_id", parts.reportId);
        metaForm.add("report_severity", parts.reportSeverity);
        // The callback is optional; if getCallbackName throws, the error is logged and the name
        // stays null, so report building continues.
        YCrashManagerCallback callback = YCrashManager.getCallback();
        String callbackName = null;
        if (callback != null) {
            try {
                callbackName = callback.getCallbackName();
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashManagerCallback.getCallbackName");
            }
        }
        metaForm.add("sdk_delegate_name", callbackName);
        // The callback is fetched again before the version call rather than reusing the earlier
        // reference.
        callback = YCrashManager.getCallback();
        String callbackVersion = null;
        if (callback != null) {
            try {
                callbackVersion = callback.getCallbackVersion();
            } catch (RuntimeException e) {
                CrashUtils.logException(e, "in YCrashManagerCallback.getCallbackVersion");
            }
        }
        metaForm.add("sdk_delegate_version", callbackVersion);
        metaForm.add("stack_digest", parts.stackDigest);
        HashMap tags = contextSnapshot.customData;
        // Tags are wrapped in a nested JSONObject and included only when the map is non-empty.
        if (tags != null && tags.size() > 0) {
            metaForm.entries.put("tags", new JSONObject(tags));
        }
        metaForm.add("username", contextSnapshot.username);
        HashMap metaEntries = metaForm.entries;
        String metaText = (metaEntries == null) ? null : new JSONObject(metaEntries).toString();
        byte[] metaBytes = metaText.getBytes(StandardCharsets.UTF_8);

        // Build the MetaSHA1 blob
        byte[] metaSha1Blob = CrashUtils.toHexString(CrashUtils.sha1Digest(metaBytes)).getBytes(StandardCharsets.UTF_8);

        // Setup a multipart builder for all these components; the added numbers are the
        // per-part header overheads
        int totalDataSize = 0;

        // Compute the metadata size
        totalDataSize += metaSha1Blob.length + 151;
        totalDataSize += (metaBytes == null) ? 0 : metaBytes.length + 152;

        // Compute the raw data size
        totalDataSize += rawBytes.length + 178;

        // Compute the log size
        if (logBytes != null) {
            // Log overhead is counted only when a log part exists.
            totalDataSize += logBytes.length + 178;
        }

        // The summed size is passed when the report is created, before any part is added.
        CrashReport report = new CrashReport(totalDataSize);
        report.addPart("meta_sha1", metaSha1Blob, "text/plain", null);
        report.addPart("meta", metaBytes, "application/json", null);
        // The raw and log parts carry .gz filenames because both hold gzip data.
        report.addPart("raw", rawBytes, "application/octet-stream", "raw.gz");
        report.addPart("log", logBytes, "application/octet-stream", "log.gz");
        // finish is called after the last part is added, and only then is the report returned.
        report.finish();

        return report;
    }

}
