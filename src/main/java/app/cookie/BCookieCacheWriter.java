/*
 * Serializes a B cookie record into line-oriented text and hands it to ConsentListener.writeFile
 * for the bcookie disk cache file, then logs once that call returns. The text starts with a "4"
 * header line followed by eight value lines in a fixed order, so a reader can match each field by
 * its position.
 */
package app.cookie;

import android.util.Log;

public final class BCookieCacheWriter implements Runnable {
    /**
     * Supplies the storage; writeFile opens the cache file through this listener's context.
     */
    public final ConsentListener listener;
    public final String bcookieValue;
    public final String domain;
    public final String accountId;
    /**
     * Zero is treated as absent and written as an empty line.
     */
    public final int expiry;
    public final String version;
    public final String country;
    public final String extraOne;
    public final String extraTwo;

    public BCookieCacheWriter(final ConsentListener listener, final String bcookieValue, final String domain, final String accountId, final int expiry, final String version, final String country, final String extraOne, final String extraTwo) {
        this.listener = listener;
        this.bcookieValue = bcookieValue;
        this.domain = domain;
        this.accountId = accountId;
        this.expiry = expiry;
        this.version = version;
        this.country = country;
        this.extraOne = extraOne;
        this.extraTwo = extraTwo;
    }

    @Override
    public final void run() {
        final StringBuilder sb = new StringBuilder();
        // Format marker written first, so a reader can check it before parsing the fields.
        sb.append("4");
        sb.append(ConsentListener.LINE_SEPARATOR);
        // A separator follows every field even when the field is null, so null fields become empty
        // lines and each later field stays on its fixed line. For example, with a null domain line
        // three is empty and accountId is still on line four.
        final String bcookieValue = this.bcookieValue;
        if (bcookieValue != null) {
            sb.append(bcookieValue);
        }
        sb.append(ConsentListener.LINE_SEPARATOR);
        final String domain = this.domain;
        if (domain != null) {
            sb.append(domain);
        }
        sb.append(ConsentListener.LINE_SEPARATOR);
        final String accountId = this.accountId;
        if (accountId != null) {
            sb.append(accountId);
        }
        sb.append(ConsentListener.LINE_SEPARATOR);
        final int expiry = this.expiry;
        // An expiry of 0 leaves its line empty, just like a null string, so a reader cannot tell 0
        // apart from unset.
        if (expiry != 0) {
            sb.append(expiry);
        }
        sb.append(ConsentListener.LINE_SEPARATOR);
        final String version = this.version;
        if (version != null) {
            sb.append(version);
        }
        sb.append(ConsentListener.LINE_SEPARATOR);
        final String country = this.country;
        if (country != null) {
            sb.append(country);
        }
        sb.append(ConsentListener.LINE_SEPARATOR);
        final String extraOne = this.extraOne;
        if (extraOne != null) {
            sb.append(extraOne);
        }
        sb.append(ConsentListener.LINE_SEPARATOR);
        final String extraTwo = this.extraTwo;
        if (extraTwo != null) {
            sb.append(extraTwo);
        }
        sb.append(ConsentListener.LINE_SEPARATOR);
        final String string = sb.toString();
        // Replaces any earlier cache file. writeFile swallows I/O failures, so the log line below
        // runs even when nothing was written.
        ConsentListener.writeFile(this.listener, "com.yahoo.data.bcookieprovider.diskcache_file.bcookie", string);
        Log.d("BCookieProvider", "Cache bcookie data written");
    }
}
