/*
 * Manages the app-private cookie cache files: it writes serialized records through writeFile,
 * reads the account identifier file and the domains file back, and maps numeric source codes to
 * names. The constructor builds its own CookieQueue with an empty pending list, then enqueues a
 * LanguageContinuation that targets this object, so that task is the first one this object queues.
 * BCookieCacheWriter and BCookieGenerator take an instance of this class; BCookieCacheWriter
 * writes through it.
 */
package app.cookie;

import app.config.ConfigValue;
import app.core.flow.LanguageContinuation;
import app.messages.MessageBuilder;
import app.queue.BaseHelper;
import app.queue.ConsentSettings;
import app.queue.CookieQueue;
import app.util4.AppUtils;

import android.content.Context;
import android.os.ConditionVariable;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

public final class ConsentListener extends BaseHelper {
    /**
     * Used for openFileOutput and openFileInput, so every cache file lives in this context's
     * private storage.
     */
    public final Context context;
    public final CookieQueue queue;
    public final ConfigValue config;
    public boolean paused = false;
    /** Replaces the cached B cookie by the fixed test value when the cookies load; off unless set. */
    public boolean useFixedBCookie;
    /**
     * Platform line separator. Records are written with it and read back with readLine, which
     * accepts \n, \r or \r\n.
     */
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    public ConsentListener(ConsentSettings queue, final Context context, final ConfigValue config) {
        super(queue, false);
        new ConditionVariable();
        this.context = context;
        this.config = config;
        this.queue = new CookieQueue(this, true);
        this.queue.pendingTasks = new LinkedList();
        this.queue.state = 1;
        this.enqueue(new LanguageContinuation(13, this));
    }

    /**
     * Codes 2 and 3 match the codes BCookieGenerator.initBCookie assigns, and they map to the same
     * names it uses (device id and random UUID). Codes 4 and 6 map to other names, and any other
     * code, including the parse fallback 5, gives an empty string.
     */
    public static String getSourceName(final ConsentListener consentListener, final int n) {
        if (n == 2) {
            return MessageBuilder.nameOf(3);
        }
        if (n == 3) {
            return MessageBuilder.nameOf(4);
        }
        if (n == 4) {
            return MessageBuilder.nameOf(1);
        }
        if (n != 6) {
            return "";
        }
        return MessageBuilder.nameOf(2);
    }

    /**
     * Writes s2 as UTF-8 to the private file s; mode 0 (MODE_PRIVATE) replaces any earlier
     * content. Null or empty content returns before the file is touched, so an existing cache
     * stays as it is. Any exception during open or write is swallowed, and callers get no signal
     * of failure.
     */
    public static void writeFile(final ConsentListener consentListener, final String s, final String s2) {
        if (AppUtils.isNullOrEmpty(s2)) {
            return;
        }
        FileOutputStream fos = null;
        try {
            fos = consentListener.context.openFileOutput(s, 0);
            fos.write(s2.getBytes("UTF-8"));
        }
        catch (Exception ex) {
            // write failures are ignored
        }
        finally {
            // Closing in finally releases the stream even when the write failed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {}
            }
        }
    }

    /**
     * Expects a version line of "1" followed by three identifier lines, which are returned in
     * order. A version mismatch is only logged, and the lines are still read. Lines past the end
     * of the file come back as null and are added as null entries. All three adds happen after the
     * reads, so callers see either zero entries (missing or unreadable file) or exactly three.
     */
    public final ArrayList readAccountIdentifiers() {
        ArrayList<String> list = new ArrayList<String>();
        FileInputStream openFileInput = null;
        BufferedReader bufferedReader = null;
        try {
            openFileInput = this.context.openFileInput("com.yahoo.data.bcookieprovider.diskcache_file.account_identifiers");
            bufferedReader = new BufferedReader(new InputStreamReader(openFileInput, "UTF-8"));
            if (!"1".equals(bufferedReader.readLine())) {
                Log.d("BCookieProvider", "Account Identifier File version mismatch");
            }
            final String line = bufferedReader.readLine();
            final String line2 = bufferedReader.readLine();
            final String line3 = bufferedReader.readLine();
            list.add(line);
            list.add(line2);
            list.add(line3);
        }
        catch (Exception ex) {
            // a missing or unreadable file leaves the list empty
        }
        finally {
            // Each close has its own try, so a failure closing one resource still lets the other
            // be closed.
            if (openFileInput != null) {
                try {
                    openFileInput.close();
                } catch (Exception ex) {
                    MessageBuilder.logError(ex, new StringBuilder("Closing Account Identifier file encountered an exception : "), "BCookieProvider");
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ex) {
                    MessageBuilder.logError(ex, new StringBuilder("Closing Account Identifier file encountered an exception : "), "BCookieProvider");
                }
            }
        }
        return list;
    }

    /**
     * Collects every non-empty line of the domains file into a set, so duplicate lines collapse
     * into one entry. Reading stops when ready() reports no more input. On an exception the
     * failure is logged and the set holds whatever was read before it, which is nothing for a
     * missing file.
     */
    public static HashSet readDomains(final ConsentListener consentListener) {
        final HashSet<String> set = new HashSet<String>();
        FileInputStream openFileInput = null;
        BufferedReader bufferedReader = null;
        try {
            openFileInput = consentListener.context.openFileInput("com.yahoo.data.bcookieprovider.diskcache_file.domains");
            bufferedReader = new BufferedReader(new InputStreamReader(openFileInput, "UTF-8"));
            while (bufferedReader.ready()) {
                final String line = bufferedReader.readLine();
                if (!AppUtils.isNullOrEmpty(line)) {
                    set.add(line);
                }
            }
        }
        catch (Exception ex) {
            Log.e("BCookieProvider", "Retrieving domains encountered an exception : " + ex.toString());
        }
        finally {
            if (openFileInput != null) {
                try {
                    openFileInput.close();
                } catch (Exception ex) {
                    MessageBuilder.logError(ex, new StringBuilder("Closing domains file encountered an exception : "), "BCookieProvider");
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ex) {
                    MessageBuilder.logError(ex, new StringBuilder("Closing domain file encountered an exception : "), "BCookieProvider");
                }
            }
        }
        return set;
    }
}
