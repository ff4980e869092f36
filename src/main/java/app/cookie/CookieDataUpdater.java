/*
 * Runnable that copies one set of B cookie values into the CookieParams held in the builder's
 * method field. The values are final snapshots taken when the task is built and are applied only
 * when the task runs.
 */
package app.cookie;

import app.db.HttpRequestBuilder;
import app.params.CookieParams;

public final class CookieDataUpdater implements Runnable {
    public final HttpRequestBuilder holder;
    public final String bcookieValue;
    public final String domain;
    public final String accountId;
    public final String version;
    public final int expiry;
    public final String country;

    /**
     * The parameter order differs from BCookieCacheWriter: version comes before expiry here.
     */
    public CookieDataUpdater(final HttpRequestBuilder holder, final String bcookieValue, final String domain, final String accountId, final String version, final int expiry, final String country) {
        this.holder = holder;
        this.bcookieValue = bcookieValue;
        this.domain = domain;
        this.accountId = accountId;
        this.version = version;
        this.expiry = expiry;
        this.country = country;
    }

    /**
     * Each assignment casts holder.method to CookieParams; if method is another type, the first
     * cast throws ClassCastException and no field is set.
     */
    @Override
    public final void run() {
        ((CookieParams) this.holder.method).bcookieValue = this.bcookieValue;
        ((CookieParams) this.holder.method).domain = this.domain;
        ((CookieParams) this.holder.method).accountId = this.accountId;
        ((CookieParams) this.holder.method).version = this.version;
        ((CookieParams) this.holder.method).expiry = this.expiry;
        ((CookieParams) this.holder.method).country = this.country;
    }
}
