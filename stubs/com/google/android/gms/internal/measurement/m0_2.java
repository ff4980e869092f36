// Stands in for a Play services measurement task (obfuscated name): kind 0 logs an event, kind 1
// answers the conditional user properties of an origin.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import java.util.ArrayList;

public final class m0_2 implements Runnable {
    private final k0_2 service;
    private final String origin;
    private final String name;
    private final Bundle params;
    private final S_2 result;
    private final int kind;

    public m0_2(k0_2 service, String origin, String name, Bundle params, int kind) {
        this(service, origin, name, params, null, kind);
    }

    public m0_2(k0_2 service, String origin, String name, S_2 result, int kind) {
        this(service, origin, name, null, result, kind);
    }

    private m0_2(k0_2 service, String origin, String name, Bundle params, S_2 result, int kind) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            new s0_2(service, origin, name, params, false).run();
            return;
        }
        ArrayList<Bundle> matching = new ArrayList<>();
        for (Bundle property : service.conditionalProperties.values()) {
            if ((origin == null || origin.equals(property.getString("origin")))
                    && (name == null || name.equals(property.getString("name")))) {
                matching.add(property);
            }
        }
        result.put(matching);
    }
}
