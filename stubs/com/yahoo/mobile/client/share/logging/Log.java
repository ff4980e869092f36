// Stands in for the maker's shared logging library (com.yahoo.mobile.client.share.logging.Log),
// which no registry serves: each call hands on to android.util.Log under the level its letter names.
// println also keeps the line in a FIFO buffer of recent lines, which crash reports attach.
package com.yahoo.mobile.client.share.logging;

import java.util.ArrayDeque;

public final class Log {
    /** The lowest level written; callers compare it with android.util.Log levels (3 is DEBUG). */
    public static int b = android.util.Log.INFO;

    private static final String TAG = "Log";

    public static void a(String tag, String message) {
        if (b <= android.util.Log.DEBUG) {
            android.util.Log.d(tag, message);
        }
    }

    public static void b(String tag, String message) {
        if (b <= android.util.Log.INFO) {
            android.util.Log.i(tag, message);
        }
    }

    public static void c(String tag, String message, Throwable error) {
        android.util.Log.e(tag, String.valueOf(message), error);
    }

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }

    public static void e(String tag, String message, Throwable error) {
        android.util.Log.e(tag, String.valueOf(message), error);
    }

    public static void f(String message, Throwable error) {
        android.util.Log.e(TAG, String.valueOf(message), error);
    }

    private static final LogBuffer logBuffer = new LogBuffer(500);

    public static LogBuffer getLogBuffer() {
        return logBuffer;
    }

    public static void println(int priority, String tag, String message) {
        android.util.Log.println(priority, tag, message);
        logBuffer.add(tag + ": " + message);
    }

    /** The most recent log lines, oldest first; older lines drop out once it is full. */
    public static final class LogBuffer {
        private final ArrayDeque<String> lines = new ArrayDeque<>();
        private final int maxLines;

        LogBuffer(int maxLines) {
            this.maxLines = maxLines;
        }

        synchronized void add(String line) {
            if (lines.size() == maxLines) {
                lines.removeFirst();
            }
            lines.addLast(line);
        }

        public synchronized String readLogs() {
            return String.join("\n", lines);
        }
    }
}
