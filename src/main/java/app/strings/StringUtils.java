package app.strings;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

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

    // The cookies the store would send to the URI, by java.net's domain and path rules.
    public static List<HttpCookie> cookiesFor(CookieStore store, Uri uri) {
        return store.get(URI.create(uri.toString()));
    }

    // The user id a Y cookie carries: its decoded value, the form HttpFetch keys its per-user cache by.
    public static String extractUserId(String cookieValue) {
        return decode(cookieValue);
    }

    // "name=value" pairs joined by "; ", the form of a Cookie request header.
    public static String toHeader(List<HttpCookie> cookies) {
        StringBuilder header = new StringBuilder();
        for (HttpCookie cookie : cookies) {
            if (header.length() > 0) {
                header.append("; ");
            }
            header.append(cookie.getName()).append('=').append(cookie.getValue());
        }
        return header.toString();
    }

    public static String cookieHeaderFor(CookieStore store, Uri uri) {
        return toHeader(cookiesFor(store, uri));
    }

    // URL encoding in UTF-8, which every JVM has.
    public static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
