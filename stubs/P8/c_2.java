// Stand-in for okhttp's internal Util under the obfuscated name P8.c_2; hands on to okhttp3.internal.Util.
package P8;

import java.io.Closeable;

public final class c_2 {
    private c_2() {
    }

    /** Closes quietly, as okhttp's closeQuietly does. */
    public static void c(Closeable closeable) {
        okhttp3.internal.Util.closeQuietly(closeable);
    }
}
