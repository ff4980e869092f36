// Stand-in for okhttp's internal Util under the obfuscated name P8.c_2; hands on to okhttp3.internal.Util.
package P8;

import java.io.Closeable;

public final class c_2 {
    private c_2() {
    }

    /** Closes quietly, as okhttp's closeQuietly does. */
    /** Checks that offset and count lie within an array of the size given, as okhttp's checkOffsetAndCount does. */
    public static void b(int size, int offset, int count) {
        okhttp3.internal.Util.checkOffsetAndCount(size, offset, count);
    }

    public static void c(Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }

    /** Formats with Locale.US, as okhttp's format does. */
    public static String h(String format, Object... args) {
        return okhttp3.internal.Util.format(format, args);
    }

    /** Whether a header's value must be kept out of messages, as okhttp's isSensitiveHeader tells. */
    public static boolean p(String name) {
        return okhttp3.internal.Util.isSensitiveHeader(name);
    }
}
