// Stand-in for okhttp's Headers under the obfuscated name O8.r_2; hands on to okhttp3.Headers.
package O8;

public final class r_2 {
    public final okhttp3.Headers headers;

    public r_2(okhttp3.Headers headers) {
        this.headers = headers;
    }

    /** Headers from alternating names and values, already trimmed and checked. */
    public r_2(String[] namesAndValues) {
        this(okhttp3.Headers.of(namesAndValues));
    }
}
