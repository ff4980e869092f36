/*
 * Holds mutable crash-reporting options with fluent setters that each return this, and turns them
 * into an immutable FrozenConfig through freeze, which also binds an app id and a report
 * directory. FrozenConfig copies every option through the outer getters, compares itself with a
 * live config by freezing that config too, builds the crash and exception endpoint URLs from the
 * base URLs plus the app id, and renders its options as indented JSON. The deprecated members have
 * fixed results: process-status details always report true, event names are always null, and their
 * setters ignore the argument.
 */
package com.yahoo.mobile.client.share.crashmanager;

import app.util2.CrashUtils;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YCrashManagerConfig {

  public static YCrashManagerConfig defaultConfig() {
    return new YCrashManagerConfig();
  }

  public static final String CRASHES_API_BASE_URL = "https://crashes.mobile.yahoo.com/";
  public static final String EXCEPTIONS_API_BASE_URL = "https://exceptions.mobile.yahoo.com/";

  public boolean nativeReportingEnabled = true;
  public boolean nativeUnwindingEnabled = true;
  public boolean registerPrivacyClient = true;
  public boolean requireReportApproval = false;
  /**
   * Keeps build-config detail names in insertion order; addIncludeBuildConfigDetails skips
   * duplicates, so each name appears once.
   */
  public final ArrayList buildConfigDetailNames = new ArrayList(5);
  public boolean carrierNameEnabled = true;
  public boolean displayDetailsEnabled = true;
  public boolean environmentDetailsEnabled = true;
  public boolean localeNameEnabled = true;
  public boolean logCatEnabled = true;
  public boolean systemFeatureDetailsEnabled = true;
  public boolean systemSettingDetailsEnabled = true;
  /**
   * DEBUG has the lowest level of all YCrashSeverity constants, so it is the loosest minimum.
   */
  public YCrashSeverity minimumSeverity = YCrashSeverity.DEBUG;
  /**
   * Both defaults end with '/', as does any value passed through the setters, so makeURL resolves
   * paths beneath the base instead of replacing its last segment.
   */
  public String crashesBaseUrl = CRASHES_API_BASE_URL;
  public String exceptionsBaseUrl = EXCEPTIONS_API_BASE_URL;

  public YCrashManagerConfig() {}

  public boolean nativeReportingEnabled() {
    return nativeReportingEnabled;
  }

  public boolean nativeUnwindingEnabled() {
    return nativeUnwindingEnabled;
  }

  public boolean registerPrivacyClient() {
    return registerPrivacyClient;
  }

  public boolean requireReportApproval() {
    return requireReportApproval;
  }

  /**
   * Returns a new array on each call, so a FrozenConfig's copy is unaffected by later
   * addIncludeBuildConfigDetails calls.
   */
  public String[] includeBuildConfigDetails() {
    return (String[]) buildConfigDetailNames.toArray(new String[buildConfigDetailNames.size()]);
  }

  public boolean includeCarrierName() {
    return carrierNameEnabled;
  }

  public boolean includeDisplayDetails() {
    return displayDetailsEnabled;
  }

  public boolean includeEnvironmentDetails() {
    return environmentDetailsEnabled;
  }

  public boolean includeLocaleName() {
    return localeNameEnabled;
  }

  public boolean includeLogCat() {
    return logCatEnabled;
  }

  @Deprecated
  public boolean includeProcessStatusDetails() {
    // Always true regardless of configuration; setIncludeProcessStatusDetails ignores its
    // argument.
    return true;
  }

  public boolean includeSystemFeatureDetails() {
    return systemFeatureDetailsEnabled;
  }

  public boolean includeSystemSettingDetails() {
    return systemSettingDetailsEnabled;
  }

  public YCrashSeverity minimumReportingSeverity() {
    return minimumSeverity;
  }

  /**
   * Gets the crashes API base URL for this application.
   *
   * @return the crashes API base URL for this application.
   */
  @Deprecated
  public String baseUrl() {
    return crashesBaseURL();
  }

  /**
   * Gets the crashes API base URL for this application.
   *
   * @return the crashes API base URL for this application.
   */
  public String crashesBaseURL() {
    return crashesBaseUrl;
  }

  public String exceptionsBaseURL() {
    return exceptionsBaseUrl;
  }

  public YCrashManagerConfig setNativeReportingEnabled(boolean enable) {
    nativeReportingEnabled = enable;
    return this;
  }

  public YCrashManagerConfig setNativeUnwindingEnabled(boolean enable) {
    nativeUnwindingEnabled = enable;
    return this;
  }

  public YCrashManagerConfig setRegisterPrivacyClient(boolean enable) {
    registerPrivacyClient = enable;
    return this;
  }

  public YCrashManagerConfig setRequireReportApproval(boolean enable) {
    requireReportApproval = enable;
    return this;
  }

  public YCrashManagerConfig addIncludeBuildConfigDetails(String name) {
    // ArrayList.indexOf compares with equals, so an equal name is skipped; a null name is accepted
    // once as well.
    if (buildConfigDetailNames.indexOf(name) == -1) {
      buildConfigDetailNames.add(name);
    }
    return this;
  }

  public YCrashManagerConfig setIncludeCarrierName(boolean enabled) {
    carrierNameEnabled = enabled;
    return this;
  }

  public YCrashManagerConfig setIncludeDisplayDetails(boolean enabled) {
    displayDetailsEnabled = enabled;
    return this;
  }

  public YCrashManagerConfig setIncludeEnvironmentDetails(boolean enabled) {
    environmentDetailsEnabled = enabled;
    return this;
  }

  public YCrashManagerConfig setIncludeLocaleName(boolean enabled) {
    localeNameEnabled = enabled;
    return this;
  }

  public YCrashManagerConfig setIncludeLogCat(boolean enabled) {
    logCatEnabled = enabled;
    return this;
  }

  @Deprecated
  public YCrashManagerConfig setIncludeProcessStatusDetails(boolean enabled) {
    return this;
  }

  public YCrashManagerConfig setIncludeSystemFeatureDetails(boolean enabled) {
    systemFeatureDetailsEnabled = enabled;
    return this;
  }

  public YCrashManagerConfig setIncludeSystemSettingDetails(boolean enabled) {
    systemSettingDetailsEnabled = enabled;
    return this;
  }

  public YCrashManagerConfig setMinimumReportingSeverity(YCrashSeverity severity) {
    minimumSeverity = severity;
    return this;
  }

  /**
   * Sets the base URL for the crashes API for this application.
   *
   * @param url the new base URL
   */
  @Deprecated
  public YCrashManagerConfig setBaseUrl(String url) {
    return setCrashesBaseURL(url);
  }

  /**
   * Sets the base URL for the crashes API for this application.
   *
   * @param url the new base URL
   */
  public YCrashManagerConfig setCrashesBaseURL(String url) {
    // Null restores the default; any other value gets a trailing '/' when missing, e.g. "a/b"
    // becomes "a/b/" while "a/b/" is kept as is.
    if (url == null) {
      crashesBaseUrl = CRASHES_API_BASE_URL;
    } else {
      crashesBaseUrl = url.endsWith("/") ? url : url + "/";
    }
    return this;
  }

  public YCrashManagerConfig setExceptionsBaseURL(String url) {
    if (url == null) {
      exceptionsBaseUrl = EXCEPTIONS_API_BASE_URL;
    } else {
      // Same null handling and trailing-slash rule as setCrashesBaseURL.
      exceptionsBaseUrl = url.endsWith("/") ? url : url + "/";
    }
    return this;
  }

  @Deprecated
  public String crashEventName() {
    return null;
  }

  @Deprecated
  public String nativeCrashEventName() {
    return null;
  }

  @Deprecated
  public String silentCrashEventName() {
    return null;
  }

  @Deprecated
  public YCrashManagerConfig setCrashEventName(String name) {
    return this;
  }

  @Deprecated
  public YCrashManagerConfig setNativeCrashEventName(String name) {
    return this;
  }

  @Deprecated
  public YCrashManagerConfig setSilentCrashEventName(String name) {
    return this;
  }

  /**
   * The snapshot is taken at call time; later setter calls on this config do not alter the
   * returned FrozenConfig.
   */
  public FrozenConfig freeze(String appId, File reportDir) {
    return new FrozenConfig(this, appId, reportDir);
  }

  @Override
  public String toString() {
    // Freezes with a null appId and reportDir, which FrozenConfig.toString does not use anyway.
    return freeze(null, null).toString();
  }

  public static final class FrozenConfig {

    public final boolean enableNative;
    public final boolean enableNativeUnwind;
    public final boolean registerPrivacyClient;
    public final boolean requireReportApproval;
    public final String[] includeBuildConfigDetails;
    public final boolean includeCarrierName;
    public final boolean includeDisplayDetails;
    public final boolean includeEnvironmentDetails;
    public final boolean includeLocaleName;
    public final boolean includeLogCat;
    public final boolean includeSystemFeatureDetails;
    public final boolean includeSystemSettingDetails;
    public final YCrashSeverity minimumReportingSeverity;
    public final String crashesBaseURL;
    public final String exceptionsBaseURL;
    public final String appId;
    public final File reportDir;

    /**
     * Values are read through the outer getters rather than the fields, so a subclass overriding a
     * getter changes what gets frozen.
     */
    public FrozenConfig(YCrashManagerConfig config, String appId, File reportDir) {
      enableNative = config.nativeReportingEnabled();
      enableNativeUnwind = config.nativeUnwindingEnabled();
      registerPrivacyClient = config.registerPrivacyClient();
      requireReportApproval = config.requireReportApproval();
      includeBuildConfigDetails = config.includeBuildConfigDetails();
      includeCarrierName = config.includeCarrierName();
      includeDisplayDetails = config.includeDisplayDetails();
      includeEnvironmentDetails = config.includeEnvironmentDetails();
      includeLocaleName = config.includeLocaleName();
      includeLogCat = config.includeLogCat();
      includeSystemFeatureDetails = config.includeSystemFeatureDetails();
      includeSystemSettingDetails = config.includeSystemSettingDetails();
      minimumReportingSeverity = config.minimumReportingSeverity();
      crashesBaseURL = config.crashesBaseURL();
      exceptionsBaseURL = config.exceptionsBaseURL();
      this.appId = appId;
      this.reportDir = reportDir;
    }

    public boolean isSameConfig(YCrashManagerConfig config) {
      // The argument is frozen the same way so both sides pass through identical getters; appId
      // and reportDir are not compared, the arrays are compared element by element and the
      // severity by identity.
      FrozenConfig other = config.freeze(null, null);
      return enableNative == other.enableNative
          && enableNativeUnwind == other.enableNativeUnwind
          && registerPrivacyClient == other.registerPrivacyClient
          && requireReportApproval == other.requireReportApproval
          && Arrays.equals(includeBuildConfigDetails, other.includeBuildConfigDetails)
          && includeCarrierName == other.includeCarrierName
          && includeDisplayDetails == other.includeDisplayDetails
          && includeEnvironmentDetails == other.includeEnvironmentDetails
          && includeLocaleName == other.includeLocaleName
          && includeLogCat == other.includeLogCat
          && includeSystemFeatureDetails == other.includeSystemFeatureDetails
          && includeSystemSettingDetails == other.includeSystemSettingDetails
          && minimumReportingSeverity == other.minimumReportingSeverity
          && crashesBaseURL.equals(other.crashesBaseURL)
          && exceptionsBaseURL.equals(other.exceptionsBaseURL);
    }

    public URL crashesURL() {
      // Resolved against crashesBaseURL, so with appId "abc" the result is the base followed by
      // "api/v1/crash/abc".
      return makeURL(crashesBaseURL, "api/v1/crash/" + appId);
    }

    public URL exceptionsURL() {
      return makeURL(exceptionsBaseURL, "api/v1/hx/" + appId);
    }

    @Override
    public String toString() {
      // Indented with two spaces by toString(2); a JSONException makes the method return null.
      JSONObject json = new JSONObject();
      try {
        json.put("nativeReportingEnabled", enableNative);
        json.put("nativeUnwindingEnabled", enableNativeUnwind);
        json.put("requireReportApproval", requireReportApproval);
        json.put(
            "includeBuildConfigDetails",
            new JSONArray(Arrays.asList(includeBuildConfigDetails)));
        json.put("includeCarrierName", includeCarrierName);
        json.put("includeDisplayDetails", includeDisplayDetails);
        json.put("includeEnvironmentDetails", includeEnvironmentDetails);
        json.put("includeLocaleName", includeLocaleName);
        json.put("includeLogCat", includeLogCat);
        json.put("includeSystemFeatureDetails", includeSystemFeatureDetails);
        json.put("includeSystemSettingDetails", includeSystemSettingDetails);
        json.put("minimumReportingSeverity", minimumReportingSeverity.levelName());
        json.put("crashesBaseURL", crashesBaseURL);
        json.put("exceptionsBaseURL", exceptionsBaseURL);
        return json.toString(2);
      } catch (JSONException e) {
        return null;
      }
    }

    /**
     * Uses java.net.URL resolution of path against base; a malformed base is logged and null is
     * returned, which crashesURL and exceptionsURL pass on to their callers.
     */
    public static URL makeURL(String base, String path) {
      try {
        return new URL(new URL(base), path);
      } catch (MalformedURLException e) {
        CrashUtils.logException(e, "in makeURL(%s, %s)", base, path);
      }
      return null;
    }
  }
}
