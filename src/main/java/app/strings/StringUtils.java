package app.strings;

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
}
