// Stands in for the analytics connector's event rules under a made-up name: the events it never hands
// on, the same list the measurement rules keep as the events not logged (L3.a_2.b).
package app.analytics2;

import app.events.CookieCallbackTask;

public final class ConfigRunnable {
    public static final CookieCallbackTask blockedEvents = new CookieCallbackTask(L3.a_2.b);

    private ConfigRunnable() {
    }
}
