/*
 * Adds a ConsentListener reference to BaseHelper's queue setup and has no behavior of its own.
 */
package app.cookie;

import app.queue.BaseHelper;
import app.queue.ConsentSettings;

public final class CookieCache extends BaseHelper {
    public static final int DEFAULT = 0;
	public ConsentListener cache;

	public CookieCache(ConsentSettings queue, boolean shutdownQueue) {
        super(queue, shutdownQueue);
    }
}
