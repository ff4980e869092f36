/*
 * Builds composite keys by joining a prefix and a suffix with an underscore.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public abstract class KeyUtils {
    public static final int index;

    static {
        index = 0;
        TimeUnit.HOURS.toSeconds(24L);
        TimeUnit.DAYS.toMillis(10L);
    }

    /**
     * For example, joinKey("a", "b") gives "a_b"; a null part becomes the text "null".
     */
    public static String joinKey(String prefix, String suffix) {
        return prefix + "_" + suffix;
    }
}
