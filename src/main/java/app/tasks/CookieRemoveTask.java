package app.tasks;

import app.cookie.SyncCookieStore;

import java.net.HttpCookie;
import java.net.URI;

/**
 * SyncCookieStore's queued remove (kind 11): removes the cookie from the wrapped store and hands
 * the store's answer back through the one-element array.
 */
public final class CookieRemoveTask implements Runnable {
    public final int kind;
    public final SyncCookieStore store;
    public final boolean[] result;
    public final URI uri;
    public final HttpCookie cookie;

    public CookieRemoveTask(final int kind, final SyncCookieStore store, final boolean[] result, final URI uri, final HttpCookie cookie) {
        this.kind = kind;
        this.store = store;
        this.result = result;
        this.uri = uri;
        this.cookie = cookie;
    }

    @Override
    public void run() {
        this.result[0] = this.store.cookieStore.remove(this.uri, this.cookie);
    }
}
