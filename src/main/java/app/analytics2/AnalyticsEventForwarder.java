/*
 * Forwards analytics events as Bundles to a DispatchHolder, in one of two modes chosen by kind.
 * Kind 0 relays only names found in the target's HashSet, sending message code 2 with the resolved
 * name under "events". Any other kind relays the whole event (name, timestamp, params) as code 3,
 * but drops it when origin is null or the name is in ConfigRunnable.blockedEvents.
 */
package app.analytics2;

import app.tasks.AnalyticsEventListener;
import app.tasks.EventNames;

import app.events.CookieCallbackTask;

import app.db.SessionHolder;
import app.db.DispatchHolder;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.O1_2;

import java.util.HashSet;

public final class AnalyticsEventForwarder implements AnalyticsEventListener {
    /**
     * Selects the branch in onEvent: 0 for set-filtered name relaying, any other value for
     * full-event forwarding.
     */
    public final int kind;
    /**
     * Cast differently per kind: to O1_2 for kind 0 and to SessionHolder otherwise, so a
     * mismatched pair fails with ClassCastException on the first event.
     */
    public final Object target;

    public AnalyticsEventForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestampInMillis, Bundle params, String origin, String name) {
        final Object target = this.target;
        switch (this.kind) {
            case 0:
                O1_2 registry = (O1_2) target;
                if (((HashSet) registry.e).contains(name)) {
                    Bundle extras = new Bundle();
                    CookieCallbackTask blocked = ConfigRunnable.blockedEvents;
                    // When resolve returns null the raw name is used, so "events" is never null.
                    String mapped = EventNames.resolve(name, EventNames.aliases, EventNames.names);
                    extras.putString("events", mapped != null ? mapped : name);
                    ((DispatchHolder) registry.i).onAnalyticsMessage(2, extras);
                    return;
                }
                return;
            default:
                if (origin != null && !ConfigRunnable.blockedEvents.contains(name)) {
                    Bundle eventParams = new Bundle();
                    eventParams.putString("name", name);
                    eventParams.putLong("timestampInMillis", timestampInMillis);
                    eventParams.putBundle("params", params);
                    ((DispatchHolder) ((SessionHolder) target).getTarget()).onAnalyticsMessage(3, eventParams);
                    return;
                }
                return;
        }
    }
}
