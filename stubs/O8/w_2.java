// Stand-in for okhttp's MediaType under the obfuscated name O8.w_2; hands on to okhttp3.MediaType.
package O8;

public final class w_2 {
    public final okhttp3.MediaType mediaType;

    public w_2(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
