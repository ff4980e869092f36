package app.strings;

import android.content.Context;
import android.content.res.Configuration;

/**
 * String checks shared by the config SDK.
 */
public final class StringUtils {
    private StringUtils() {
    }

    // Null and "" are empty; whitespace is not.
    public static boolean isEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    // A large or extra-large screen layout counts as a tablet; the config fetch sends "tablet" or
    // "smartphone" as the device type by it.
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
