/*
 * Logs warnings under the "LOTTIE" tag at most once for each distinct message text. Both methods
 * check and fill the same ConfigRunnable.warnedMessages set, so a message already warned by one
 * method is suppressed in the other.
 */
package app.lottie;

import android.util.Log;

import java.util.HashSet;

public abstract class LottieLogger {
    public static final ConfigRunnable loggedOnce = new ConfigRunnable();

    public static void warnOnce(String message) {
        HashSet warned = ConfigRunnable.warnedMessages;
        if (!warned.contains(message)) {
            Log.w("LOTTIE", message, null);
            warned.add(message);
        }
    }

    public static void warnOnceWithThrowable(String message, Throwable th) {
        HashSet warned = ConfigRunnable.warnedMessages;
        // Only the text is compared, so a later call with the same message but a different
        // Throwable is not logged.
        if (!warned.contains(message)) {
            Log.w("LOTTIE", message, th);
            warned.add(message);
        }
    }
}
