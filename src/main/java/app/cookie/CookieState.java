/*
 * Shared flags for an AO cookie refresh; ForceRefreshTask sets forced and enabled and queues
 * follow-up work on the cache listener.
 */
package app.cookie;

import app.queue.BaseHelper;
import app.queue.ConsentSettings;

public final class CookieState extends BaseHelper {
	public ConsentListener cache;
	public boolean enabled;
	public boolean forced;

    public CookieState(ConsentSettings queue, boolean shutdownQueue) {
        super(queue, shutdownQueue);
    }

}
