package app.messages;

import android.util.Log;

/**
 * Labels and log lines for the cookie provider.
 */
public final class MessageBuilder {
    /** Where a device id came from; a label is the name at that position. */
    enum IdSource { UNKNOWN, ADVERTISING_ID, AMAZON_ADVERTISING_ID, ANDROID_ID, RANDOM_UUID }

    private MessageBuilder() {
    }

    public static String nameOf(int index) {
        return IdSource.values()[index].name();
    }

    public static void logError(Exception ex, StringBuilder message, String tag) {
        message.append(ex);
        Log.e(tag, message.toString());
    }
}
