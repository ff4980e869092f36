/*
 * Carries a settable Android Context on top of BaseHelper's queue setup and has no behavior of its
 * own.
 */
package app.cookie;

import app.queue.BaseHelper;
import app.queue.ConsentSettings;

import android.content.Context;

public final class CookieContextHolder extends BaseHelper {
    public Context context;

    public CookieContextHolder(ConsentSettings queue, boolean shutdownQueue) {
        super(queue, shutdownQueue);
    }
}
