// Stand-in for okhttp's MediaType under the obfuscated name O8.w_2; hands on to okhttp3.MediaType.
package O8;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

public final class w_2 {
    /** The type/subtype pattern. */
    public static final Pattern d = Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");

    public final okhttp3.MediaType mediaType;

    public w_2(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    /** The charset parameter, or the default given. */
    public Charset a(Charset defaultValue) {
        return mediaType.charset(defaultValue);
    }

    @Override
    public String toString() {
        return mediaType.toString();
    }
}
