/*
 * Gathers diagnostic text and JSON for feedback reports: thread dumps, static-field dumps, global,
 * secure and system settings read through the public String constants of the Settings classes,
 * filtered logcat output, an in-memory log buffer, Environment values, an installation ID kept
 * under the app files directory, stack hashes, throwable JSON, versions of the listed packages and
 * device features. Each collector is a standalone static method that builds and returns its own
 * result, and many of them log and swallow failures so that a partial or empty result comes back.
 * collectProcessLogs feeds two runLogcat calls, and collectLogFile depends on readLogBuffer, which
 * runs LogBufferReader on a single-thread executor with a three-second limit. The installationId
 * field is the only mutable static state, cached by the synchronized getInstallationId.
 */
package app.diagnostics;

import app.tasks.ThreadNameComparator;
import app.util2.BoundedLinkedList;
import app.util2.CrashUtils;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Common feedback data collectors.
 */
public abstract class DiagnosticCollectors {

    /**
     * Short LogCat parameters.
     */
    public static final String[] shortLogcatArgs = { "-t", "1000", "-v", "time" };

    /**
     * LogCat parameters for debug and higher output.
     */
    public static final String[] debugLogcatArgs = { "-t", Integer.toString(10000), "-v", "time", "*:D" };

    /**
     * LogCat parameters for warning and higher output.
     */
    public static final String[] warnLogcatArgs = { "-t", Integer.toString(10000), "-v", "time", "*:W" };

    /**
     * Packages whose versions are collected.
     */
    public static final String[] monitoredPackages = {
            "com.android.chrome",
            "com.google.android.gms" ,
            "com.google.android.webview"
    };


    /**
     * Dumps the stack traces of all threads, marking the crashed thread, or the current
     * thread when none is given.
     *
     * @param ct the crashed thread, or null
     * @return {@link String}
     */
    public static String threadDump(final Thread ct) {
        // Exactly one marker is non-null. With no crashed thread, the current thread is tagged "
        // (requesting)". Otherwise the given thread is tagged " (crashed)".
        final String markerCrashed, markerRequesting;
        final Thread crashed, requesting;
        if (ct == null) {
            crashed = null;
            requesting = Thread.currentThread();
            markerCrashed = null;
            markerRequesting = " (requesting)";
        } else {
            crashed = ct;
            requesting = null;
            markerCrashed = " (crashed)";
            markerRequesting = null;
        }
        int i = 0;
        final StringBuilder y = new StringBuilder();
        final Map<Thread, StackTraceElement[]> x;
        // Order comes from ThreadNameComparator. TreeMap keeps one entry per key the comparator
        // treats as equal, so threads it ranks as equal collapse into a single entry.
        x = new TreeMap<Thread, StackTraceElement[]>(new ThreadNameComparator(2));
        x.putAll(Thread.getAllStackTraces());
        for (Map.Entry<Thread, StackTraceElement[]> e : x.entrySet()) {
            if (i > 0) y.append("\n");
            final Thread t = e.getKey();
            // Every line of a thread's block starts with its index, e.g. "Thread 3 name: ..." then
            // "Thread 3 state: ...".
            final String p = "Thread " + i + " ";
            y.append(p);
            y.append("name: ");
            y.append(t.getName());
            if (t.getThreadGroup() != null) {
                y.append(" (");
                y.append(t.getThreadGroup().getName());
                y.append(")");
            }
            y.append("\n");
            y.append(p);
            y.append("state: ");
            y.append(t.getState().name());
            // equals(null) is false, so only the thread that was set can match, and only its
            // non-null marker is appended.
            if (t.equals(crashed)) y.append(markerCrashed);
            else if (t.equals(requesting)) y.append(markerRequesting);
            y.append("\n");
            final StackTraceElement[] elements = e.getValue();
            // A thread with an empty stack gets only its name and state lines.
            if (elements.length > 0) {
                y.append(p);
                y.append("stacktrace:\n");
                int j = 0;
                for (final StackTraceElement se: elements) {
                    // The frame index is left-aligned in a three-wide column plus a space, so
                    // frame 7 prints as "7" followed by three spaces.
                    y.append(String.format(Locale.US, "%-3d ", j++));
                    y.append(se.getClassName());
                    y.append(".");
                    y.append(se.getMethodName());
                    y.append("(");
                    // StringBuilder appends a null file name as the text "null".
                    y.append(se.getFileName());
                    y.append(":");
                    y.append(se.getLineNumber());
                    y.append(")\n");
                }
            }
            i++;
        }
        return y.toString();
    }

    /**
     * Lists the public static fields of a class as name=value lines.
     */
    public static String dumpStaticFields(final Class<?> clazz, final String name) {
        final StringBuilder configText = new StringBuilder();
        // getFields returns only public fields, inherited ones included.
        final Field[] fields = clazz.getFields();
        for (final Field field : fields) {
            // An empty name drops the prefix, giving "FIELD=value" instead of "name.FIELD=value".
            if (name.length() > 0) {
                configText.append(name);
                configText.append('.');
            }
            configText.append(field.getName());
            configText.append("=");
            try {
                final Object value = field.get(null);
                // A null value leaves the line as "FIELD=" with nothing after the sign.
                if (value != null) {
                    if (field.getType().isArray()) {
                        // Arrays.toString prints the elements, e.g. "[a, b]", instead of the
                        // array's identity string.
                        configText.append(Arrays.toString((Object[]) value));
                    } else {
                        configText.append(value.toString());
                    }
                }
            } catch (final IllegalArgumentException e) {
                // A field that can't be read still gets its line, with "N/A" as the value.
                configText.append("N/A");
            } catch (final IllegalAccessException e) {
                configText.append("N/A");
            }
            configText.append("\n");
        }
        return configText.toString();
    }

    /**
     * Finds Settings.Global and its getString(ContentResolver, String) by name, then writes
     * "CONSTANT=value" for each setting whose value is non-null.
     */
    public static String collectGlobalSettings(Context context) {
        StringBuilder sb = new StringBuilder();
        Class<?> settingsClass;
        try {
            settingsClass = Class.forName("android.provider.Settings$Global");
            Field[] fields = settingsClass.getFields();

            Method getString = settingsClass.getMethod(
                    "getString", ContentResolver.class, String.class);

            for (Field field : fields) {
                // Deprecated constants, non-String fields and names starting with WIFI_AP are
                // skipped. The settings key is the constant's value, not the field name.
                if (!field.isAnnotationPresent(Deprecated.class)
                        && field.getType() == String.class && !isWifiApSetting(field)) {
                    String key = (String) field.get(null);
                    Object v = getString.invoke(null, context.getContentResolver(), key);
                    if (v != null) {
                        sb.append(field.getName()).append('=').append(v).append('\n');
                    }
                }
            }
        } catch (IllegalArgumentException
                | IllegalAccessException
                | ClassNotFoundException
                | SecurityException
                | NoSuchMethodException
                | InvocationTargetException e) {
            // Any reflective failure ends the whole loop, but the lines gathered before it are
            // still returned.
            CrashUtils.logException(e, "in SettingsCollector.collectGlobalSettings");
        }
        return sb.toString();
    }

    /**
     * Runs logcat with the given arguments. It keeps each output line that the filter finds a
     * match in, or every line when filter is null, in a BoundedLinkedList whose bound is
     * maxLogLines.
     */
    public static String runLogcat(String[] args, Pattern filter, int maxLogLines) {
        BoundedLinkedList<String> lines = new BoundedLinkedList<>(maxLogLines);
        // The command is "logcat" followed by args, e.g. shortLogcatArgs gives "logcat -t 1000 -v
        // time".
        List<String> cmd = new ArrayList<>(args.length + 1);
        cmd.add("logcat");
        cmd.addAll(Arrays.asList(args));
        String[] cmdArray = cmd.toArray(new String[cmd.size()]);
        try {
            // stderr is merged into stdout, so error text is read and filtered in the same loop as
            // log lines.
            final Process process = new ProcessBuilder(cmdArray).redirectErrorStream(true).start();
            final BufferedReader reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()),
                    8192
            );
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // find() matches anywhere in the line, so the pattern need not cover the whole
                    // line.
                    if (filter == null || filter.matcher(line).find()) {
                        // The newline is added back because readLine strips it, and the returned
                        // text is built from these stored lines.
                        lines.add(line + '\n');
                    }
                }
            } finally {
                CrashUtils.closeQuietly(reader);
            }
        } catch (final IOException e) {
            // On an I/O failure, the lines read so far are still returned.
            CrashUtils.logException(e, "in LogCatCollector.collectLogCat");
        }
        return lines.toString();
    }

    /**
     * Collects report logcat information.
     */
    public static String collectProcessLogs(int myPid) {
        // Collect the logcat output, but only include lines with our process id

        // matches "D/..." and "I/..."
        final String pidFilterDebug = " [DI]/[^(]+\\(\\s*" + Integer.toString(myPid) + "\\):";
        // The warning pattern accepts the priorities W, E and F. With pid 1234 it matches text
        // like " E/Tag( 1234):", and \s* allows the padding before the pid.
        final String pidFilterWarning = " [WEF]/[^(]+\\(\\s*" + Integer.toString(myPid) + "\\):";

        // logcat is asked for its last 10000 lines at warning or debug level and above. The pid
        // filter then keeps up to 1000 warning-level lines and up to 100 debug/info lines.
        String warningLogs = runLogcat(warnLogcatArgs, Pattern.compile(pidFilterWarning), 1000);
        String debugLogs = runLogcat(debugLogcatArgs, Pattern.compile(pidFilterDebug), 100);

        // The two sections are joined under their header constants, warnings first.
        return LOG_TAG_WARNING_ERROR_AND_FATAL + warningLogs + "\n" + LOG_TAG_DEBUG_AND_INFO
                + debugLogs;
    }

    private static final String LOG_TAG_WARNING_ERROR_AND_FATAL = "(Warning, Error and Fatal):\n";

    private static final String LOG_TAG_DEBUG_AND_INFO = "(Debug and Info):\n";

    /**
     * Reads the in-memory log buffer through readLogBuffer and keeps its lines in a
     * BoundedLinkedList bounded at 100. If the buffer is unavailable or times out, an empty reader
     * is used and the result is empty.
     */
    public static String collectLogFile(Context ctx) {
        final BoundedLinkedList<String> logItems = new BoundedLinkedList<>(100);
        BufferedReader r;
        try {
            //noinspection IOResourceOpenedButNotSafelyClosed
            r = new BufferedReader(new StringReader(DiagnosticCollectors.readLogBuffer()));
        } catch (final FileNotFoundException e) {
            // The format argument is null because there is no path to report.
            CrashUtils.log("log file not found: '%s'", Log.WARN, (Object) null);
            r = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(new byte[0])));
        }
        try {
            for (String line = r.readLine(); line != null; line = r.readLine())
                logItems.add(line + '\n');
        } catch (final IOException e) {
            CrashUtils.logException(e, "in LogFileCollector.collectLogFile");
        } finally {
            CrashUtils.closeQuietly(r);
        }
        return logItems.toString();
    }

    /**
     * The method for collecting secure settings
     */
    public static String collectSecureSettings(Context ctx) {
        StringBuilder sb = new StringBuilder();
        // Uses the same scheme as collectGlobalSettings, but references Settings.Secure directly
        // and catches failures per field, so one bad field skips only its own line.
        for (Field field : Settings.Secure.class.getFields()) {
            if (!field.isAnnotationPresent(Deprecated.class)
                    && field.getType() == String.class && !isWifiApSetting(field)) {
                try {
                    String key = (String) field.get(null);
                    String v = Settings.Secure.getString(ctx.getContentResolver(), key);
                    if (v != null) {
                        sb.append(field.getName()).append('=').append(v).append('\n');
                    }
                } catch (IllegalArgumentException e) {
                    CrashUtils.logException(e, "in SettingsCollector.collectSecureSettings");
                } catch (IllegalAccessException e) {
                    CrashUtils.logException(e, "in SettingsCollector.collectSecureSettings");
                }
            }
        }
        return sb.toString();
    }

    /**
     * Matches by name prefix only, so a field named WIFI_AP_X returns true.
     */
    public static boolean isWifiApSetting(final Field field) {
        return field.getName().startsWith("WIFI_AP");
    }

    /**
     * Hashes only class and method names of each frame along the whole cause chain. File names,
     * line numbers and messages are ignored, so the same call path gives the same hash even when
     * line numbers shift. The digest comes from CrashUtils.sha1Digest and is rendered by
     * toHexString.
     */
    public static String computeStackHash(Throwable e) {

        StringBuilder platformCode = new StringBuilder();

        while (e != null) {
            StackTraceElement[] stackTraceElements = e.getStackTrace();

            for (StackTraceElement stackTraceElement : stackTraceElements) {
                // Names are joined with no separator, so class "a.B" with method "cd" and class
                // "a.Bc" with method "d" add the same text "a.Bcd".
                platformCode.append(stackTraceElement.getClassName())
                        .append(stackTraceElement.getMethodName());
            }
            e = e.getCause();
        }

        return CrashUtils.toHexString(CrashUtils.sha1Digest(platformCode.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Collect environment information.
     * <p>String returned depends on the Android OS.
     *
     * @return {@link String}
     */
    public static String collectEnvironment() {
        final StringBuilder x = new StringBuilder();
        // Calls every public no-argument method of Environment whose name starts with "get" or
        // "is", except getClass. The order follows getMethods, which the JDK does not guarantee.
        for (Method method : Environment.class.getMethods()) {
            if (method.getParameterTypes().length == 0) {
                if (method.getName().startsWith("get") || method.getName().startsWith("is")) {
                    if (!method.getName().equals("getClass")) {
                        try {
                            // invoke(null, null) passes no arguments to a static no-argument
                            // method. Any failure silently skips that method's line.
                            x.append(method.getName()).append('=').append(method.invoke(null, null)).append("\n");
                        } catch (IllegalAccessException e) {
                        } catch (IllegalArgumentException e) {
                        } catch (InvocationTargetException e) {
                        }
                    }
                }
            }
        }
        return x.toString();
    }

    public static String collectSystemSettings(Context ctx) {
        final StringBuilder y = new StringBuilder();
        // Unlike the secure and global collectors, WIFI_AP names are not filtered out here.
        for (final Field field : Settings.System.class.getFields()) {
            if (!field.isAnnotationPresent(Deprecated.class) && field.getType() == String.class) {
                try {
                    final String key = (String) field.get(null);
                    final String v = Settings.System.getString(ctx.getContentResolver(), key);
                    if (v != null) {
                        y.append(field.getName()).append('=').append(v).append('\n');
                    }
                } catch (IllegalArgumentException e) {
                    CrashUtils.logException(e, "in SettingsCollector.collectSystemSettings");
                } catch (IllegalAccessException e) {
                    CrashUtils.logException(e, "in SettingsCollector.collectSystemSettings");
                }
            }
        }
        return y.toString();
    }


    /**
     * Cached installation ID. It stays null until getInstallationId reads the file, and stays null
     * after a failed read, so the next call tries again.
     */
    public static String installationId = null;

    /**
     * Deletes the stored installation ID file.
     */
    public static synchronized boolean deleteInstallationId(final Application app) {
        try {
            final File f = new File(app.getFilesDir(), "YCM-INSTALLATION");
            return f.delete();
        } catch (final RuntimeException e) {
            CrashUtils.logException(e, "in InstallationCollector.deleteInstallationId");
            return false;
        }
    }

    /**
     * Resolves the ID lazily. If only the older file name exists it is renamed to the current one;
     * if neither exists, a new ID is written. The file text is then cached. Being synchronized,
     * this stops two callers from both generating an ID.
     */
    public static synchronized String getInstallationId(Context context) {
        if (installationId == null) {
            try {
                final File fd = context.getFilesDir();
                final File old = new File(fd, "ACRA-INSTALLATION");
                final File inst = new File(fd, "YCM-INSTALLATION");
                if (!inst.exists()) {
                    if (old.exists()) {
                        final boolean b = old.renameTo(inst);
                        // If the rename fails, inst still does not exist, so readFileText throws
                        // and the ID stays null.
                        if (!b) CrashUtils.log("Renaming %s to %s failed.", Log.WARN, old, inst);
                    } else {
                        writeInstallationId(inst);
                    }
                }
                installationId = readFileText(inst);
            } catch (IOException | RuntimeException e) {
                CrashUtils.logException(e, "in InstallationCollector.installationId");
            }
        }
        return installationId;
    }

    public static void writeInstallationId(File out) throws IOException {
        final FileOutputStream os = new FileOutputStream(out);
        try {
            // getBytes uses the default charset, but a UUID string is 36 ASCII characters, so the
            // bytes match in any ASCII-compatible charset.
            os.write(UUID.randomUUID().toString().getBytes());
        } finally {
            os.close();
        }
    }

    /**
     * Returns null when the class is absent, which is not logged, or when it fails to link, which
     * is logged.
     */
    public static Class<?> loadClassOrNull(String classBinaryName) {
        try {
            return Class.forName(classBinaryName);
        } catch (ClassNotFoundException e) {
            // That is ok, don't print
        } catch (LinkageError e) {
            CrashUtils.logException(e, "while collecting google play services availability");
        }
        return null;
    }

    /**
     * Calls isGooglePlayServicesAvailable(Context) and getErrorString(int) through reflection on
     * the given object and returns the text for the status code. It returns null when the methods
     * are missing or fail.
     */
    public static String getPlayServicesStatus(Class<?> googleApiAvailabilityNoDepsClass, Object googleApiAvailabilityNoDeps, Context context) {
        try {
            Method isGooglePlayServicesAvailable = googleApiAvailabilityNoDepsClass.getMethod(
                    "isGooglePlayServicesAvailable",
                    Context.class
            );
            Method getErrorString = googleApiAvailabilityNoDepsClass.getMethod(
                    "getErrorString",
                    int.class
            );
            // The cast unboxes the returned Integer. A result of another type throws
            // ClassCastException, which the RuntimeException branch logs.
            int availableResult = (int) isGooglePlayServicesAvailable.invoke(
                    googleApiAvailabilityNoDeps,
                    context
            );
            return (String)
                    getErrorString.invoke(googleApiAvailabilityNoDeps, availableResult);
        } catch (IllegalAccessException
                | InvocationTargetException
                | NoSuchMethodException ignored) {
            // not available
        } catch (RuntimeException e) {
            CrashUtils.logException(e, "while collecting google play services availability");
        }
        return null;
    }

  /**
   * Reads the whole file into one array sized from its length, cast to int, and decodes it with
   * the default charset.
   */
  public static String readFileText(File f) throws IOException {
    final RandomAccessFile x = new RandomAccessFile(f, "r");
    try {
      final byte[] b = new byte[(int) x.length()];
      // readFully throws EOFException if the file holds fewer bytes than its reported length.
      x.readFully(b);
      return new String(b);
    } finally {
      x.close();
    }
  }

  /**
   * Runs LogBufferReader on a new single-thread executor and waits up to 3000 ms. On success the
   * executor is shut down and the text returned. If the task fails or is cancelled, or the wait
   * times out, the code falls through to cancel, shutdownNow and a FileNotFoundException, which
   * collectLogFile treats as an empty buffer.
   */
  public static String readLogBuffer() throws FileNotFoundException {
    final LogBufferReader r = new LogBufferReader();
    final ExecutorService s = Executors.newSingleThreadExecutor();
    final Future<String> f = s.submit(r);
    try {
      final String v = f.get(3_000, TimeUnit.MILLISECONDS);
      s.shutdown();
      return v;
    } catch (final CancellationException | ExecutionException | TimeoutException e) {
      //
    } catch (final InterruptedException e) {
      CrashUtils.log("Interrupted while waiting on LoggingFIFOBuffer", Log.WARN);
      f.cancel(true);
      s.shutdownNow();
      // The interrupt flag is restored for callers, then the common cleanup below runs and the
      // exception is thrown.
      Thread.currentThread().interrupt();
    }
    f.cancel(true);
    s.shutdownNow();
    CrashUtils.log("LoggingFIFOBuffer timed out", Log.WARN);
    throw new FileNotFoundException("LoggingFIFOBuffer timed out");
  }

  /**
   * Builds {name, message, stacktrace, suppressed, cause} recursively, with the last two present
   * only when non-empty. Frames read like "Class.method(File.java:42)", "(Native Method)" or
   * "(Unknown Source)", and ":line" is dropped for a negative line number.
   */
  public static JSONObject throwableToJson(Throwable t) throws JSONException {
    final JSONObject json = new JSONObject();
    // A null throwable gives an empty object.
    if (t == null) {
      return json;
    }
    json.put("name", t.getClass().getName());
    // org.json's put with a null value removes the key, so "message" is absent when the throwable
    // has none.
    json.put("message", t.getMessage());
    final JSONArray stacktrace = new JSONArray();
    for (StackTraceElement element : t.getStackTrace()) {
      final StringBuilder builder = new StringBuilder(80);
      builder.append(element.getClassName());
      builder.append('.');
      builder.append(element.getMethodName());
      if (element.isNativeMethod()) {
        builder.append("(Native Method)");
      } else {
        final String fileName = element.getFileName();
        if (fileName == null) {
          builder.append("(Unknown Source)");
        } else {
          final int lineNumber = element.getLineNumber();
          builder.append('(');
          builder.append(fileName);
          if (lineNumber >= 0) {
            builder.append(':');
            builder.append(lineNumber);
          }
          builder.append(')');
        }
      }
      stacktrace.put(builder.toString());
    }
    json.put("stacktrace", stacktrace);
    final JSONArray suppressed = new JSONArray();
    //noinspection ConstantConditions
    for (final Throwable s : t.getSuppressed()) {
      suppressed.put(throwableToJson(s));
    }
    // "suppressed" is added only when non-empty, so readers must treat it as optional.
    if (suppressed.length() > 0) {
      json.put("suppressed", suppressed);
    }
    if (t.getCause() != null) {
      json.put("cause", throwableToJson(t.getCause()));
    }
    return json;
  }

  /**
   * Returns one {packageName, versionName, versionCode} object per listed package that is
   * installed. Missing packages are skipped silently, other errors are logged and skipped, and a
   * null PackageManager gives an empty array.
   */
  public static JSONArray collectPackageInfo(Context context) throws JSONException {
    JSONArray packageVersions = new JSONArray();

    final PackageManager pm = context.getPackageManager();
    if (pm == null) {
      CrashUtils.log("Context.getPackageManager returned null", android.util.Log.WARN);
    }
    if (pm == null) return packageVersions;
    for (final String pk : monitoredPackages) {
      final PackageInfo info;
      try {
        //noinspection deprecation
        info = pm.getPackageInfo(pk, 0);
      } catch (final PackageManager.NameNotFoundException e) {
        // expected if the package isn't installed
        continue;
      } catch (final RuntimeException e) {
        // unexpected
        CrashUtils.logException(e, "in PackageManagerCollector.getPackageInfo");
        // try the next one
        continue;
      }
      JSONObject packageInfo = new JSONObject();

      packageInfo.put("packageName", pk);
      packageInfo.put("versionName", info.versionName);
      // versionCode is stored as a string, not as a JSON number.
      packageInfo.put("versionCode", Integer.toString(info.versionCode));

      packageVersions.put(packageInfo);
    }
    return packageVersions;
  }

    /**
     * Lists the system features one per line in sorted order. An entry without a name is written
     * as "glEsVersion=" plus its GL ES version string.
     */
    public static String collectDeviceFeatures(Context context) {
        StringBuilder sb = new StringBuilder();
        try {
            PackageManager pm = context.getPackageManager();
            FeatureInfo[] availableFeatures = pm.getSystemAvailableFeatures();
            // The array has one slot per feature and each loop pass fills one, so it has no null
            // slots when Arrays.sort runs.
            String[] strFeatures = new String[availableFeatures.length];

            int featureCount = 0;
            for (FeatureInfo featureInfo : availableFeatures) {
                if (featureInfo.name != null) {
                    strFeatures[featureCount++] = featureInfo.name;
                } else {
                    strFeatures[featureCount++] = "glEsVersion=" + featureInfo.getGlEsVersion();
                }
            }
            Arrays.sort(strFeatures);
            for (String s : strFeatures) {
                sb.append(s).append('\n');
            }
        } catch (RuntimeException e) {
            CrashUtils.logException(e, "in DeviceFeaturesCollector.getFeatures");
        }
        return sb.toString();
    }

}
