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

    /** Max age of the B cookie, in seconds. */
    public static final long bCookieMaxAge = TimeUnit.DAYS.toSeconds(365);
    /** Max age of the AO cookie and of the fixed B cookie, in seconds. */
    public static final long longMaxAge = TimeUnit.DAYS.toSeconds(365 * 20);
    private CookieConstants() {
    }
}
