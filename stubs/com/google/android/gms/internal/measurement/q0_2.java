// Stands in for a Play services measurement task (obfuscated name): answers one of the service's
// ids: 0 app id, 1 event id (none made here), 2 screen id, 3 app instance id, 4 screen class.
package com.google.android.gms.internal.measurement;

public final class q0_2 implements Runnable {
    private final k0_2 service;
    private final S_2 result;
    private final int kind;

    public q0_2(k0_2 service, S_2 result, int kind) {
        this.service = service;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: result.put(service.gmpAppId); break;
            case 2: result.put(service.currentScreenId); break;
            case 3: result.put(service.appInstanceId); break;
            case 4: result.put(service.currentScreenClass); break;
            default: break;
        }
    }
}
