// Stands in for the maker's shared logging library (com.yahoo.mobile.client.share.logging.Log),
// which no registry serves: each call hands on to android.util.Log under the level its letter names.
package com.yahoo.mobile.client.share.logging;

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

    public static void f(String message, Throwable error) {
        android.util.Log.e(TAG, String.valueOf(message), error);
    }
}
