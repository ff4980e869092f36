/*
 * Static helpers used by CrashReportSender: file-name patterns, per-day sent counts in shared
 * preferences, a cached package lookup, sorted report listing with a one-off rename of old-style
 * names, pruning, severity parsing, and approval through the executable bit. listReports underlies
 * most of the others, and its sort order decides which files pruneReports deletes.
 */
package com.yahoo.mobile.client.share.crashmanager;

import app.util2.CrashUtils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class ReportUtil {

  public static final String[] reportExtensions = new String[]{".ycmb", ".yctx"};
  public static final Pattern reportNamePattern;
  public static final Pattern crashReportNamePattern;
  /**
   * Includes the process id, so temp files from createReportFile carry the writing process in
   * their names, while tempFilePattern matches such files from any process.
   */
  public static final String processPrefix;
  public static final Pattern tempFilePattern;
  public static boolean packageInfoLoaded = false;
  public static boolean migrationDone = false;
  public static PackageInfo packageInfo;

  static {
    StringBuilder builder = new StringBuilder();
    builder.append("^(\\d+)-(\\d+)");
    builder.append(Pattern.quote(".ycmreport"));
    builder.append("$");
    reportNamePattern = Pattern.compile(builder.toString());
    builder = new StringBuilder();
    builder.append("^(\\d+)(-hx)?");
    builder.append(Pattern.quote(".ycrashreport"));
    builder.append("$");
    crashReportNamePattern = Pattern.compile(builder.toString());
    builder = new StringBuilder();
    builder.append("ycm-");
    builder.append(android.os.Process.myPid());
    builder.append("-");
    processPrefix = builder.toString();
    builder = new StringBuilder();
    builder.append("^ycm-.*");
    builder.append(Pattern.quote(".ytmp"));
    builder.append("$");
    tempFilePattern = Pattern.compile(builder.toString());
  }

  public static boolean deleteFile(File file) {
    if (!file.delete()) {
      CrashUtils.log("Deleting %s failed", 5, file);
      return false;
    } else {
      return true;
    }
  }

  /**
   * Looks the package up once per process and caches the result. A null from a missing package
   * manager or a failed lookup is cached too. The method is synchronized, so only one thread
   * performs the lookup.
   */
  public static synchronized PackageInfo getPackageInfo(Context context) {
    if (!packageInfoLoaded) {
      String packageName = context.getPackageName();
      PackageManager packageManager = context.getPackageManager();
      PackageInfo info = null;
      if (packageManager == null) {
        CrashUtils.log("Context.getPackageManager returned null", 5);
      }

      if (packageManager != null) {
        try {
          info = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        } catch (RuntimeException e) {
          CrashUtils.logException(e, "in PackageManagerCollector.getPackageInfo");
        }
      }

      packageInfo = info;
      packageInfoLoaded = true;
    }

    return packageInfo;
  }

  /**
   * Returns today's count for the fatal or non-fatal class, or 0 when the stored day (epoch millis
   * / 86400000) is not today, so counts reset at UTC midnight.
   */
  public static int getSentCount(boolean fatal, Context context) {
    String countKey;
    if (fatal) {
      countKey = "FatalReportSentCount";
    } else {
      countKey = "NonFatalReportSentCount";
    }

    String epochKey;
    if (fatal) {
      epochKey = "FatalReportSentEpoch";
    } else {
      epochKey = "NonFatalReportSentEpoch";
    }

    SharedPreferences prefs = context.getSharedPreferences("YCrashManagerPrefs", 0);
    long epoch = prefs.getLong(epochKey, 0L);
    long today = System.currentTimeMillis() / 86400000L;
    return epoch == today ? prefs.getInt(countKey, 0) : 0;
  }

  /**
   * Returns .ycmreport names sorted by ReportNameComparator. The migration block runs under the
   * class lock. A successful rename clears migrationDone so the next call scans again, and the
   * flag stays set once a scan renames nothing.
   */
  public static String[] listReports(File dir, boolean reverseOrder) {
    synchronized (ReportUtil.class) {
      if (!migrationDone) {
        migrationDone = true;
        // Rename reports written in the old naming scheme
        for (String oldName : CrashUtils.listMatchingFiles(dir, ".ycrashreport")) {
          String newName = migrateReportName(oldName);
          if (newName == null) {
            CrashUtils.log("migrateOldReportNames - invalid old name name: %s", 5, oldName);
          } else if (new File(dir, oldName).renameTo(new File(dir, newName))) {
            migrationDone = false;
          } else {
            CrashUtils.log("migrateOldReportNames failed to rename %s to %s", 5, oldName, newName);
          }
        }
      }
    }

    String[] names = CrashUtils.listMatchingFiles(dir, ".ycmreport");
    Arrays.sort(names, new ReportNameComparator(reverseOrder));
    return names;
  }

  /**
   * Keeps the last entries of each list, which is in ascending order. Fatal reports all share one
   * level, so the oldest go first: five fatal reports lose the two oldest. Non-fatal reports are
   * ordered by level first, so lower levels are deleted before older ones. Names with an
   * unparseable severity count as non-fatal.
   */
  public static void pruneReports(File dir) {
    String[] names = listReports(dir, false);
    ArrayList fatalReports = new ArrayList(names.length);
    ArrayList otherReports = new ArrayList(names.length);
    int count = names.length;

    for (int index = 0; index < count; ++index) {
      String name = names[index];
      if (parseSeverity(name) == YCrashSeverity.FATAL) {
        fatalReports.add(name);
      } else {
        otherReports.add(name);
      }
    }

    // Keep the newest 3 fatal and 2 non-fatal reports
    int excess = fatalReports.size() - 3;

    int index;
    for (index = 0; index < excess; ++index) {
      deleteFile(new File(dir, (String) fatalReports.get(index)));
    }

    excess = otherReports.size() - 2;

    for (index = 0; index < excess; ++index) {
      deleteFile(new File(dir, (String) otherReports.get(index)));
    }

  }

  /**
   * Maps 123.ycrashreport to 123 with the FATAL level and 123-hx.ycrashreport to the INFO level,
   * both ending in .ycmreport. Returns null for names that don't match.
   */
  public static String migrateReportName(String oldName) {
    Matcher matcher = crashReportNamePattern.matcher(oldName);
    String newName;
    if (!matcher.matches()) {
      newName = null;
    } else {
      YCrashSeverity severity;
      if (matcher.group(2) != null) {
        severity = YCrashSeverity.INFO;
      } else {
        severity = YCrashSeverity.FATAL;
      }

      StringBuilder builder = new StringBuilder();
      builder.append(matcher.group(1));
      builder.append("-");
      builder.append(severity.level());
      builder.append(".ycmreport");
      newName = builder.toString();
    }

    return newName;
  }

  /**
   * Returns null when the name doesn't match or fromLevel rejects the level. An overflowing digit
   * string throws NumberFormatException, which is an IllegalArgumentException, so it lands here
   * too.
   */
  public static YCrashSeverity parseSeverity(String name) {
    Matcher matcher = reportNamePattern.matcher(name);
    YCrashSeverity severity;
    if (matcher.matches()) {
      try {
        severity = YCrashSeverity.fromLevel(Integer.parseInt(matcher.group(2)));
        return severity;
      } catch (IllegalArgumentException e) {
        CrashUtils.logException(e, "in reportSeverity");
      }
    }

    severity = null;
    return severity;
  }

  /**
   * The executable bit stands for approval: set means approved. Returns false and logs when the
   * permission can't be changed.
   */
  public static boolean setApproval(File file, boolean approved) {
    if (!file.setExecutable(approved)) {
      CrashUtils.log("Setting %s approval to %s failed", 5, file, approved);
      return false;
    } else {
      return true;
    }
  }
}
