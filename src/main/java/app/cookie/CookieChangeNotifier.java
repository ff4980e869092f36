/*
 * Runnable with two modes that run on a BCookieProvider's queue. Mode 0 adds the holder to the
 * provider's listeners and enqueues a mode 1 copy of itself, so delivery runs after registration.
 * Mode 1 looks for an A1 or A3 cookie in the provider's cookie data and resumes the paused task
 * queue once cookies are available. After that it merges the cookie data and schedules a fetch on
 * one holder or on every registered listener.
 */
package app.cookie;

import app.util4.CookieData;
import com.yahoo.android.dallarex.internal.ManagerHolder;

import android.util.Log;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Iterator;

public final class CookieChangeNotifier implements Runnable {
    public final ManagerHolder holder;
    public final BCookieProvider provider;
    /**
     * The two-argument constructor gives 0 and the three-argument one gives 1; run treats any
     * non-zero value as delivery.
     */
    public final int mode;

	public CookieChangeNotifier(final BCookieProvider provider, final ManagerHolder managerHolder) {
        this.mode = 0;
        this.provider = provider;
		this.holder = managerHolder;
	}

    /**
     * The third argument only selects this mode and is not stored.
     */
    public CookieChangeNotifier(final BCookieProvider provider, final ManagerHolder managerHolder, BCookieProvider obj) {
        this.mode = 1;
        this.provider = provider;
        this.holder = managerHolder;
    }

	@Override
	public void run() {
        boolean cookieFound = false;
        ManagerHolder managerHolder;
        // Mode 0 registers the observer and queues a notification; mode 1 delivers it
        switch (mode) {
            case 0:
                provider.listeners.add(this.holder);
                managerHolder = this.holder;
                // Built with the three-argument constructor, so the copy runs the delivery branch
                // for this same holder.
                provider.enqueue(new CookieChangeNotifier(provider, managerHolder, provider));
                break;
            default:
				Log.d("BCookieProvider", "Cookie did change notification received");
				if (!provider.cookieDisabledFlag) {
					CookieData cookieData = provider.cookieData;
					// Only a fully populated cookieData with a real cookie store is searched. Any
					// null field, a device id source code of -1 or the empty store skips the search.
					if (cookieData.bCookie != null && cookieData.aoCookie != null && cookieData.trackingFlag != null && cookieData.partnerId != null
						&& cookieData.limitAdTracking != null && cookieData.advertiserId != null && cookieData.hashedAdvertiserId != null && cookieData.extraId != null && cookieData.deviceId != null
						&& cookieData.hashedDeviceId != null && cookieData.bCookieTag != null && cookieData.deviceIdSource != null && cookieData.deviceIdSourceCode != -1
						&& cookieData.consentFlag != null && cookieData.accountIdentifier1 != null && cookieData.accountIdentifier2 != null && cookieData.accountIdentifier3 != null
						&& cookieData.privacyCookieValue != null && cookieData.cookieStore != CookieData.EMPTY_COOKIE_STORE) {
						Iterator<HttpCookie> iterator = cookieData.cookieStore.getCookies().iterator();
						while (true) {
							if (!iterator.hasNext()) {
								break;
							}
							HttpCookie cookie = iterator.next();
							// Either name is enough, and the loop stops at the first match.
							if (cookie.getName().equals("A1") || cookie.getName().equals("A3")) {
								cookieFound = true;
								break;
							}
						}
					}
					// This branch only ever sets the flag to true and nothing here clears it, so
					// after one match later notifications skip the search.
					if (cookieFound) {
						provider.cookieDisabledFlag = true;
					}
				}
				// Resume runs once, because active is cleared right after it.
				if (provider.cookieDisabledFlag) {
					if (provider.active) {
						provider.taskQueue.resume();
						provider.active = false;
						Log.d("BCookieProvider", "Cookies available queue resumed");
					}
				}
				// While active is still true, the merge and the fetches are skipped and only a log
				// line is written.
				if (!provider.active) {
					BCookieProvider bCookieProvider = provider;
					BCookieProvider.mergeCookies(bCookieProvider, bCookieProvider.cookieData);
					// The broadcast to all listeners runs only for a notifier whose holder is
					// null; otherwise only this holder is asked to fetch.
					if (this.holder == null) {
						// The double cast lets the raw listeners list be iterated as holders, and
						// each one gets its own scheduleFetch call.
						for (ManagerHolder listener : (ArrayList<ManagerHolder>) (ArrayList<?>) provider.listeners) {
							Log.d("BCookieProvider", "Going through the external observers to send out notifications");
							listener.manager.scheduleFetch();
						}
					} else {
						this.holder.manager.scheduleFetch();
					}
				} else {
					Log.d("BCookieProvider", "Cookies available queue is still paused");
				}
                break;
        }
    }
}
