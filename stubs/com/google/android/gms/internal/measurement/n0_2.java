// Stands in for a Play services measurement task (obfuscated name): kind 0 sets the parameters
// added to every event.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class n0_2 implements Runnable {
    private final k0_2 service;
    private final Bundle params;
    private final int kind;

    private j0_2 listener;

    /** Kind 3 registers the listener on the worker. */
    public n0_2(k0_2 service, j0_2 listener, int kind) {
        this(service, (Bundle) null, kind);
        this.listener = listener;
    }

    public n0_2(k0_2 service, Bundle params, int kind) {
        this.service = service;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            service.registered.add(listener);
        }
        if (kind == 0) {
            service.defaultEventParameters.clear();
            if (params != null) service.defaultEventParameters.putAll(params);
        }
    }
}
