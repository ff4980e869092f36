/*
 * Applies an AO cookie refresh. It records whether the refresh was forced, derives the enabled
 * flag, builds the matching AO value and enqueues a ComponentHolder on the state's cache listener.
 * It then writes the new AO cookie and flags into the CookieParams reached through the component
 * and raises a shared completion counter. The increment that brings the counter to 5 enqueues the
 * pending completion task on the provider.
 */
package app.cookie;

import app.core.DesktopDatabaseHelper;
import app.params.CookieConstants;
import app.params.CookieParams;
import app.tasks.ComponentHolder;
import app.util4.AppUtils;

import android.util.Log;

import com.google.android.gms.internal.measurement.O1_2;

public final class ForceRefreshTask implements Runnable {
    public final CookieState cookieState;
    public final boolean forceRefresh;
    public final boolean flagEnabled;
    public final DesktopDatabaseHelper bcookieComponent;

    public ForceRefreshTask(final CookieState cookieState, final boolean forceRefresh, final boolean flagEnabled, final DesktopDatabaseHelper bcookieComponent) {
        this.cookieState = cookieState;
        this.forceRefresh = forceRefresh;
        this.flagEnabled = flagEnabled;
        this.bcookieComponent = bcookieComponent;
    }

    @Override
    public final void run() {
        final String s = "BCookieProvider";
        Log.d(s, "AOCookie force refresh is triggered");
        final CookieState cookieState = this.cookieState;
        final boolean forced = this.forceRefresh;
        cookieState.forced = forced;
        final boolean flag = this.flagEnabled;
        // enabled is true when either flag is set. For example, forceRefresh=false with
        // flagEnabled=true gives enabled=true and the value "o=1&pm=1".
        if (flag || forced) {
            this.cookieState.enabled = true;
        } else {
            this.cookieState.enabled = false;
        }
        String v;
        if (this.cookieState.enabled) {
            v = "o=1&pm=1";
        } else {
            v = "o=0&pm=1";
        }
        // The flags are passed as the strings "true" or "false", in the order flagEnabled, forced,
        // enabled.
        this.cookieState.cache.enqueue(new ComponentHolder(this.cookieState.cache, v, String.valueOf(this.flagEnabled), String.valueOf(this.cookieState.forced), String.valueOf(this.cookieState.enabled), 4));
        // These copies feed the params below: trackingFlag gets enabled and consentFlag gets
        // forced, and the AO message is cleared.
        final boolean enabled = this.cookieState.enabled;
        final boolean forced2 = this.cookieState.forced;
        ((CookieParams) ((ComponentHolder) ((O1_2) ((TaskCallback) this.bcookieComponent.value).source).i).params).aoCookie = AppUtils.createCookie("AO", v, CookieConstants.longMaxAge);
        ((CookieParams) ((ComponentHolder) ((O1_2) ((TaskCallback) this.bcookieComponent.value).source).i).params).aoCookieMessage = "";
        ((CookieParams) ((ComponentHolder) ((O1_2) ((TaskCallback) this.bcookieComponent.value).source).i).params).trackingFlag = enabled;
        ((CookieParams) ((ComponentHolder) ((O1_2) ((TaskCallback) this.bcookieComponent.value).source).i).params).consentFlag = forced2;
        Log.d(s, "AOCookie force refresh callback triggered");
        // The fifth completed callback hands the pending work to the provider
        synchronized ((int[])((O1_2)((TaskCallback)this.bcookieComponent.value).source).e) {
            // The increment and the check happen together while holding the lock on the counter
            // array, so exactly one caller sees the count reach 5; later increments go past 5 and
            // enqueue nothing.
            if (++((int[])((O1_2)((TaskCallback)this.bcookieComponent.value).source).e)[0] == 5) {
                final BCookieProvider bCookieProvider = (BCookieProvider) ((ComponentHolder)((O1_2)((TaskCallback)this.bcookieComponent.value).source).i).provider;
                final int defaultValue = BCookieProvider.DEFAULT_STATE;
                bCookieProvider.enqueue((TaskCallback) ((ComponentHolder)((O1_2)((TaskCallback)this.bcookieComponent.value).source).i).completionTask);
            }
        }
    }
}
