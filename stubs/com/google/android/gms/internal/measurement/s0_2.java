// Stands in for a Play services measurement task (obfuscated name): logs an event, or, with
// the flag set, stores user properties.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class s0_2 implements Runnable {
    private final k0_2 service;
    private final String origin;
    private final String name;
    private final Bundle params;
    private final boolean userProperty;

    public s0_2(k0_2 service, String origin, String name, Bundle params, boolean userProperty) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.userProperty = userProperty;
    }

    @Override
    public void run() {
        if (userProperty) {
            service.userProperties.putAll(params);
            return;
        }
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        service.events.add(event);
    }
}
