package app.params;

import java.util.concurrent.TimeUnit;

/**
 * Values shared by the cookie builders.
 */
public final class CookieConstants {
    /** Base-32 digits, the same ones LegacyBCookie.base32Digit reads back. */
    public static final char[] encodingAlphabet = "0123456789abcdefghijklmnopqrstuv".toCharArray();

    /** Max age of the consent cookies, in seconds. */
    public static final long maxAge = TimeUnit.DAYS.toSeconds(365);

    private CookieConstants() {
    }
}
