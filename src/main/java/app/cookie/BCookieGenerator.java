/*
 * Builds the identity pieces for a B cookie. initBCookie picks a device identifier source, hashes
 * the identifier and stores the hash, a source code and a source name on the generator.
 * decodeBCookie turns a hex string into a 13-character code, and padToLength supplies the leading
 * zeros it needs so the binary halves line up at fixed bit offsets.
 */
package app.cookie;

import app.messages.MessageBuilder;
import app.params.CookieConstants;
import app.queue.BaseHelper;
import app.queue.ConsentSettings;
import app.util4.AppUtils;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.UUID;

public final class BCookieGenerator extends BaseHelper {
    public static final int DEFAULT = 0;
    /**
     * Numeric source code set by initBCookie: 2 for the device setting id, 3 for a random UUID, 5
     * if parsing fails.
     */
    public int source;
    public String bcookieValue = "";
    public String accountId = null;
    public String domainValue = null;
    /**
     * Hash of the chosen identifier, set by initBCookie.
     */
    public String sourceValue = null;
    public String sourceName = "";
    public final ConsentListener cache;
    public final Context context;

    public BCookieGenerator(ConsentSettings sync, final ConsentListener cache, final Context context) {
        super(sync, false);
        this.cache = cache;
        this.context = context;
    }

    /**
     * Left-pads s with '0' up to length characters. Null or empty input gives length zeros, and a
     * string already at or above length comes back unchanged, never truncated. Example:
     * padToLength(5, "101") returns "00101".
     */
    public static String padToLength(final int length, final String s) {
        final StringBuilder sb = new StringBuilder();
        if (AppUtils.isNullOrEmpty(s)) {
            for (int i = 0; i < length; ++i) {
                sb.append("0");
            }
            return sb.toString();
        }
        if (s.length() >= length) {
            return s;
        }
        for (int j = 0, missing = length - s.length(); j < missing; ++j) {
            sb.append("0");
        }
        sb.append(s);
        return sb.toString();
    }

    // Spreads the first 16 hex digits over 65 bits and maps each 5-bit group to a character
    public static String decodeBCookie(final BCookieGenerator bCookieGenerator, final String s) {
        final StringBuilder sb = new StringBuilder();
        if (!AppUtils.isNullOrEmpty(s)) {
            try {
                // Each half is 8 hex digits parsed as a long, so values up to 0xFFFFFFFF fit.
                // Input needs at least 16 characters for these substrings, and a non-hex character
                // throws NumberFormatException, which makes the method return "".
                final String highBits = Long.toBinaryString(Long.parseLong(s.substring(0, 8), 16)).toString();
                final String lowBits = Long.toBinaryString(Long.parseLong(s.substring(8, 16), 16)).toString();
                // The high half is padded to 33 bits and the low half to 32, giving 65 bits, which
                // is exactly 13 groups of 5. Example: "00000000ffffffff" becomes 33 zeros followed
                // by 32 ones.
                final String paddedHigh = padToLength(33, highBits).toString();
                final String paddedLow = padToLength(32, lowBits).toString();
                final StringBuilder joined = new StringBuilder();
                joined.append(paddedHigh);
                joined.append(paddedLow);
                final String bits = joined.toString();
                // i from 1 to 13 reads bits [0,5), [5,10) and so on up to [60,65). Each 5-bit
                // group is a value from 0 to 31 that indexes encodingAlphabet.
                for (int i = 1; i < 14; ++i) {
                    sb.append(CookieConstants.encodingAlphabet[Integer.parseInt(bits.substring((i - 1) * 5, i * 5), 2)]);
                }
                return sb.toString();
            } catch (NumberFormatException ex) {
                return "";
            }
        }
        return "";
    }

    /**
     * Uses the Settings.Secure android_id when a content resolver exists and the id is non-empty,
     * and otherwise a fresh random UUID, which differs on every call. The three results pass
     * through a list as strings, and the source code is parsed back, falling back to 5 if parsing
     * fails.
     */
    public static void initBCookie(final BCookieGenerator bCookieGenerator) {
        final ArrayList<String> list = new ArrayList<String>();
        int n = 3;
        String androidId;
        // Without a content resolver the id is empty, which sends control to the UUID branch
        // below.
        if (bCookieGenerator.context.getContentResolver() == null) {
            androidId = "";
        } else {
            androidId = Settings.Secure.getString(bCookieGenerator.context.getContentResolver(), "android_id");
        }
        String sourceLabel;
        if (!AppUtils.isNullOrEmpty(androidId)) {
            sourceLabel = MessageBuilder.nameOf(3);
            // n starts at 3, the random UUID case, and becomes 2 only when the device id is
            // usable.
            n = 2;
        } else {
            androidId = UUID.randomUUID().toString();
            sourceLabel = MessageBuilder.nameOf(4);
        }
        // Only the hash is kept; the raw identifier is not stored on the generator.
        list.add(AppUtils.hashId(androidId));
        list.add(Integer.toString(n));
        list.add(sourceLabel);
        bCookieGenerator.sourceValue = list.get(0);
        try {
            bCookieGenerator.source = Integer.parseInt(list.get(1));
        } catch (NumberFormatException ex) {
            bCookieGenerator.source = 5;
            Log.e("BCookieProvider", "CAN NOT PARSE BCOOKIE SOURCE VALUE : " + ex.toString());
        }
        bCookieGenerator.sourceName = list.get(2);
    }
}
