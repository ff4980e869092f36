// Stands in for a Play services measurement task (obfuscated name): logs an event, or, with
// the flag set, stores user properties; given a result holder, it answers the user properties.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class s0_2 implements Runnable {
    private final k0_2 service;
    private final String origin;
    private final String name;
    private final Bundle params;
    private final boolean userProperty;
    private final S_2 result;

    public s0_2(k0_2 service, String origin, String name, boolean flag, S_2 result) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = null;
        this.userProperty = flag;
        this.result = result;
    }

    public s0_2(k0_2 service, String origin, String name, Bundle params, boolean userProperty) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.userProperty = userProperty;
        this.result = null;
    }

    @Override
    public void run() {
        if (result != null) {
            result.a(new Bundle(service.userProperties));
            return;
        }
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
