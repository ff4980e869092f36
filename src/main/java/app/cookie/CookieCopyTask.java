/*
 * Copies the contents of a SyncCookieStore's wrapped cookie store into a list the caller supplies.
 * SyncCookieStore passes it to its task queue's runSync and then returns the filled list.
 */
package app.cookie;

import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class CookieCopyTask implements Runnable {
    public final SyncCookieStore store;
    public final ArrayList destination;
    /**
     * 0 copies the cookies; any other value copies the URIs.
     */
    public final int mode;

	public CookieCopyTask(final SyncCookieStore store, final ArrayList destination, final int mode) {
        this.mode = mode;
        this.store = store;
		this.destination = destination;
	}

	@Override
	public void run() {
        switch (mode) {
            case 0: {
                List<HttpCookie> list = store.cookieStore.getCookies();
                // addAll appends, so a destination that is not empty keeps its earlier entries.
                destination.addAll(list);
                break;
            }
            default: {
                List<URI> list = store.cookieStore.getURIs();
                destination.addAll(list);
                break;
            }
        }
	}
}
