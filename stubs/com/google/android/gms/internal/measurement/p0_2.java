// Stands in for a Play services measurement task (obfuscated name): kind 0 clears one conditional
// user property, kind 1 resets all analytics data kept on the device.
package com.google.android.gms.internal.measurement;

public final class p0_2 implements Runnable {
    private final k0_2 service;
    private final String name;
    private final int kind;

    public p0_2(k0_2 service, String name, int kind) {
        this.service = service;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            service.conditionalProperties.remove(name);
            return;
        }
        service.events.clear();
        service.userProperties.clear();
        service.conditionalProperties.clear();
    }
}
