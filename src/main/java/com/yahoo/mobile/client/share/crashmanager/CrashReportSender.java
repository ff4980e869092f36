/*
 * Stores crash and error reports as files in a report directory and posts report bodies over HTTP.
 * A report is written to a temporary file with a length and content-type header, renamed to a
 * time-and-level name, and then the directory is pruned. When approval is required, it is kept in
 * the file's executable bit. Fatal reports are handled on the calling thread and non-fatal ones on
 * a single-thread executor, while sends are queued on a single-thread scheduler whose pending
 * future is guarded by scheduleLock. Per-day sent counts in shared preferences cap the fatal and
 * the non-fatal class at 100 each.
 */
package com.yahoo.mobile.client.share.crashmanager;

import app.core.flow.LanguageContinuation;
import app.report.CrashReport;
import app.ui.support.HttpResponse;
import app.util2.CrashUtils;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class CrashReportSender {

  /**
   * Directory holding temp files, report files and the uncaught-exception marker; every file name
   * in this class is resolved against it.
   */
  public final File reportDir;

  // Runs the report tasks of non-fatal errors
  public final ExecutorService executor;

  public long retryIntervalMillis = 10000L;
  public int reportCount = 0;
  public final CrashReportBuilder listener;

  // Runs the scheduled send task
  public final ScheduledExecutorService scheduler;
  /**
   * Guards pendingFuture in both scheduleSend and reportException.
   */
  public final Object scheduleLock;
  public ScheduledFuture pendingFuture;
  public final URL exceptionsURL;
  /**
   * When true, new reports start unapproved and only approved ones are picked to send.
   */
  public final boolean requireApproval;
  public final URL crashesURL;
  public boolean isSending;
  public final Application application;
  public final CountDownLatch readyLatch;
  public boolean isUploading;
  public final Object sendLock;
  /**
   * Serializes saveReport so that writing, renaming and pruning from different threads don't
   * interleave.
   */
  public final Object saveLock;

  public CrashReportSender(Application application, YCrashManagerConfig.FrozenConfig config,
      CrashReportBuilder listener) {
    this.scheduler = Executors.newSingleThreadScheduledExecutor();
    this.scheduleLock = new Object();
    this.isSending = false;
    this.readyLatch = new CountDownLatch(1);
    this.isUploading = false;
    this.sendLock = new Object();
    this.saveLock = new Object();
    this.application = application;
    this.executor = Executors.newSingleThreadExecutor();
    this.reportDir = config.reportDir;
    this.crashesURL = config.crashesURL();
    this.exceptionsURL = config.exceptionsURL();
    // Both URLs are checked here, so a missing one fails at construction rather than at send time.
    if (this.crashesURL == null) {
      throw new NullPointerException("crashesURL is null");
    } else if (this.exceptionsURL == null) {
      throw new NullPointerException("exceptionsURL is null");
    } else {
      this.requireApproval = config.requireReportApproval;
      this.listener = listener;
      CrashUtils.log("THREAD_STATS_TAG %x", 4, 5849933);
    }
  }

  /**
   * Picks the first report, in the reversed listing order, whose severity class has been sent
   * fewer than 100 times today, or returns null when none qualifies. When approval is required,
   * the list is first narrowed to files whose executable bit is set.
   */
  public static String findReportToSend(CrashReportSender sender) {
    File dir = sender.reportDir;
    String[] names = ReportUtil.listReports(dir, true);
    if (sender.requireApproval) {
      // Only approved reports (marked executable) may be sent
      ArrayList approved = new ArrayList(names.length);
      int count = names.length;

      for (int index = 0; index < count; ++index) {
        String name = names[index];
        if ((new File(dir, name)).canExecute()) {
          approved.add(name);
        }
      }

      names = (String[]) approved.toArray(new String[approved.size()]);
    }

    int count = names.length;
    for (int index = 0; index < count; ++index) {
      String name = names[index];
      // A name whose severity can't be parsed yields null, which isn't FATAL, so it is counted
      // against the non-fatal cap.
      if (ReportUtil.getSentCount(ReportUtil.parseSeverity(name) == YCrashSeverity.FATAL, sender.application)
          < 100) {
        return name;
      }
    }

    return null;
  }

  /**
   * Copies in 4096-byte chunks until read returns 0 or -1. Read and write failures are wrapped in
   * different exception types so the caller can tell which side failed.
   */
  public static void copyStream(DataInputStream input, OutputStream output)
      throws YCrashReportSender$InputStreamException, YCrashReportSender$OutputStreamException {
    byte[] buffer = new byte[4096];

    while (true) {
      int read;
      try {
        read = input.read(buffer);
      } catch (IOException e) {
        throw new YCrashReportSender$InputStreamException(e);
      }

      if (read <= 0) {
        return;
      }

      try {
        output.write(buffer, 0, read);
      } catch (IOException e) {
        throw new YCrashReportSender$OutputStreamException(e);
      }
    }
  }

  /**
   * Opens a connection with output enabled, so the request is a POST, copies the input into a
   * fixed-length body and parses the response. A connection or write failure is logged and yields
   * an empty HttpResponse, while a read failure from the input propagates as InputStreamException.
   */
  public static HttpResponse postReport(URL url, int contentLength, String contentType, DataInputStream input)
      throws YCrashReportSender$InputStreamException {
    HttpURLConnection connection = null;
    OutputStream output = null;
    try {
      try {
        connection = (HttpURLConnection) url.openConnection();
        connection.setConnectTimeout(20000);
        connection.setRequestProperty("Content-type", contentType);
        connection.setRequestProperty("User-Agent", "YCrashManager-Android/4.5.0");
        connection.setRequestProperty("connection", "close");
        connection.setDoOutput(true);
        // contentLength must equal the bytes copyStream writes; fixed-length mode streams without
        // buffering the body and fails on a mismatch.
        connection.setFixedLengthStreamingMode(contentLength);
        output = connection.getOutputStream();
      } catch (IOException e) {
        CrashUtils.logException(e, "establishing connection in YCrashReportSender.postData");
        return new HttpResponse();
      }

      try {
        copyStream(input, output);
      } catch (YCrashReportSender$OutputStreamException e) {
        CrashUtils.logException(e, "in YCrashReportSender.copyPostData");
        return new HttpResponse();
      }
      // Closing the body stream before fromConnection completes the request so the response can be
      // read; the finally block repeats the close for the early-return paths.
      CrashUtils.closeQuietly(output);

      try {
        return HttpResponse.fromConnection(connection);
      } catch (IOException e) {
        CrashUtils.logException(e, "in Response.fromConnection");
        return new HttpResponse();
      }
    } finally {
      CrashUtils.closeQuietly(output);
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  /**
   * Records the given flag in a marker file and returns whether the marker existed beforehand,
   * which is the value recorded by the previous call. For example, passing true when the marker is
   * absent creates it and returns false; a later false then returns true and deletes it. Create
   * and delete failures are only logged.
   */
  public final boolean markUncaughtException(boolean hadException) {
    String[] extensions = ReportUtil.reportExtensions;
    File marker = new File(this.reportDir, "HadUncaughtException");
    boolean exists = marker.exists();
    if (hadException && !exists) {
      try {
        if (!marker.createNewFile()) {
          CrashUtils.log("Creating %s failed", 5, marker);
        }
      } catch (IOException e) {
        CrashUtils.logException(e, "in YCrashReportUtil.checkAndSetHadUncaughtException");
      }
    } else if (exists && !hadException && !marker.delete()) {
      CrashUtils.log("Deleting %s failed", 5, marker);
    }

    return exists;
  }

  public final boolean deleteReport(String name) {
    CrashUtils.log("Deleting %s", 4, name);
    return ReportUtil.deleteFile(new File(this.reportDir, name));
  }

  /**
   * Bumps today's sent count for the report's fatal or non-fatal class, using the same keys
   * getSentCount reads. The day is epoch milliseconds divided by 86400000, so when the stored day
   * differs the count restarts: a stored 7 from yesterday becomes 1.
   */
  public final void incrementSentCount(String name) {
    boolean fatal = true;
    if (ReportUtil.parseSeverity(name) != YCrashSeverity.FATAL) {
      fatal = false;
    }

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

    SharedPreferences prefs = this.application.getSharedPreferences("YCrashManagerPrefs", 0);
    long epoch = prefs.getLong(epochKey, 0L);
    long today = System.currentTimeMillis() / 86400000L;
    int count;
    if (epoch == today) {
      count = prefs.getInt(countKey, 0);
    } else {
      count = 0;
    }

    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt(countKey, count + 1);
    editor.putLong(epochKey, today);
    // commit writes synchronously, so the new count is stored before this returns.
    editor.commit();
  }

  /**
   * Reads a saved report back in the layout createReportFile writes (an int length, a UTF content
   * type, then the body) and joins the parsed meta JSON, raw body and log text with blank lines.
   * Returns null if the file is missing or can't be parsed.
   */
  public final String prettyReport(String name) {
    File file = new File(this.reportDir, name);

    FileInputStream fileStream;
    try {
      fileStream = new FileInputStream(file);
    } catch (FileNotFoundException e) {
      fileStream = null;
    }

    if (fileStream == null) {
      return null;
    }

    try (DataInputStream input = new DataInputStream(fileStream)) {
      // The stored length is skipped; the parser reads the body from the stream directly.
      input.readInt();
      String contentType = input.readUTF();
      MultipartReportParser parser = new MultipartReportParser(input, contentType);
      return parser.metaJson + "\n\n" + parser.rawBody + "\n\n" + parser.logText + "\n";
    } catch (IOException e) {
      CrashUtils.logException(e, "in YCrashReportSender.prettyReport(\"%s\")", name);
      return null;
    } finally {
      CrashUtils.closeQuietly(fileStream);
    }
  }

  /**
   * Fatal reports cancel any pending scheduled send and run the task on the calling thread, so the
   * report is handled before this returns. Non-fatal reports go to the single-thread executor and
   * are handled in submission order.
   */
  public final void reportException(final Throwable error, final YCrashSeverity severity, final Thread thread) {
    final boolean fatal = severity.isFatal();
    final CrashReportTask task = new CrashReportTask(this, error, severity, thread, fatal);
    if (fatal) {
      synchronized (this.scheduleLock) {
        if (this.pendingFuture != null) {
          // cancel(false) lets a send that is already running finish.
          this.pendingFuture.cancel(false);
        }
      }

      task.run();
    } else {
      this.executor.submit(task);
    }

  }

  /**
   * Moves the temp file to a name made of the current millis, a dash, the severity level and
   * .ycmreport. For example, time 1000 and level 3 give 1000-3.ycmreport, which reportNamePattern
   * matches. Throws if the rename fails, leaving the temp file for the caller to delete.
   */
  public final File renameReport(File tempFile, YCrashSeverity severity) throws IOException {
    String[] extensions = ReportUtil.reportExtensions;
    long time = (new GregorianCalendar()).getTimeInMillis();
    String name = time + "-" + severity.level() + ".ycmreport";
    File reportFile = new File(this.reportDir, name);
    if (tempFile.renameTo(reportFile)) {
      return reportFile;
    } else {
      String message = "Renaming " + tempFile + " to " + reportFile + " failed";
      throw new IOException(message);
    }
  }

  public final void saveReport(CrashReport report, YCrashSeverity severity) {
    synchronized (this.saveLock) {
      File tempFile = null;

      try {
        tempFile = this.createReportFile(report);
        File reportFile = this.renameReport(tempFile, severity);
        CrashUtils.log("Wrote %s (%s bytes)", 4, reportFile, reportFile.length());
        // The temporary file has been renamed, so it is kept
        tempFile = null;
      } catch (IOException e) {
        CrashUtils.logException(e, "in YCrashReportSender.saveReport");
        return;
      } finally {
        if (tempFile != null) {
          tempFile.delete();
        }

      }

      // Pruning runs only after a successful save, since the failure path returns first.
      ReportUtil.pruneReports(this.reportDir);
    }
  }

  /**
   * Writes the report to a new temp file named with the process prefix and .ytmp. The file holds a
   * length int, a UTF multipart content type carrying the report's boundary, then the body bytes,
   * and the approval bit is set afterwards. Throws if the temp file can't be created, or if it
   * can't be marked unapproved when approval is required; saveReport deletes the file on failure.
   */
  public final File createReportFile(CrashReport report) throws IOException {
    File dir = this.reportDir;

    File tempFile;
    try {
      tempFile = File.createTempFile(ReportUtil.processPrefix, ".ytmp", dir);
    } catch (IOException e) {
      CrashUtils.logException(e, "in YCrashReportUtil.createReportTempFile");
      throw e;
    }

    try (DataOutputStream output = new DataOutputStream(new FileOutputStream(tempFile))) {
      ByteArrayOutputStream body = (ByteArrayOutputStream) report.body;
      // finish runs before size() so the length header matches the body bytes written after it.
      report.finish();
      output.writeInt(body.size());
      output.writeUTF("multipart/form-data; boundary=" + (String) report.boundary);
      body.writeTo(output);
    }

    if (this.requireApproval) {
      if (!ReportUtil.setApproval(tempFile, false)) {
        throw new IOException("Setting " + tempFile + " to not approved failed");
      }
    } else {
      // A failure to set the bit is ignored here; setApproval only logs it and the file is still
      // returned.
      ReportUtil.setApproval(tempFile, true);
    }
    return tempFile;
  }

  /**
   * Rejects a report when the callback marks the error redundant or when the severity's daily sent
   * count has reached 100. A RuntimeException from the callback is logged and treated as not
   * redundant, and a null error skips the callback.
   */
  public final boolean shouldQueueReport(Throwable error, YCrashSeverity severity) {
    YCrashManagerCallback callback = YCrashManager.getCallback();
    if (error != null && callback != null) {
      try {
        if (callback.isRedundantException(error, severity)) {
          CrashUtils.log("Not queueing %s report - YCrashManagerCallback.isRedundantException returned true",
              4, severity.levelName());
          return false;
        }
      } catch (RuntimeException e) {
        CrashUtils.logException(e, "in YCrashManagerCallback.isRedundantException");
      }
    }

    if (ReportUtil.getSentCount(severity == YCrashSeverity.FATAL, this.application) >= 100) {
      CrashUtils.log("Not queueing %s report - maximum per day reached", 4, severity.levelName());
      return false;
    } else {
      return true;
    }
  }

  /**
   * A new task is scheduled when none is pending, when the last one is done, or when a positive
   * delay is asked for. A zero or negative delay while a task is still pending keeps the existing
   * one.
   */
  public final void scheduleSend(long delayMillis) {
    LanguageContinuation task = new LanguageContinuation(15, this);
    synchronized (this.scheduleLock) {
      if (this.pendingFuture == null || this.pendingFuture.isDone() || delayMillis > 0L) {
        this.pendingFuture = this.scheduler
            .schedule(task, delayMillis, TimeUnit.MILLISECONDS);
      }
    }
  }

  /**
   * Returns report names whose executable bit is clear, in the order of listReports(dir, true).
   * These are the complement of the approval filter in findReportToSend.
   */
  public final String[] getUnapprovedReports() {
    File dir = this.reportDir;
    String[] names = ReportUtil.listReports(dir, true);
    ArrayList unapproved = new ArrayList(names.length);
    int count = names.length;

    for (int index = 0; index < count; ++index) {
      String name = names[index];
      if (!(new File(dir, name)).canExecute()) {
        unapproved.add(name);
      }
    }

    return (String[]) unapproved.toArray(new String[unapproved.size()]);
  }
}
