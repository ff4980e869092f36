// Stands in for a Play services measurement task (obfuscated name): kind 1 answers how many user
// properties may be set.
package com.google.android.gms.internal.measurement;

public final class l0_2 implements Runnable {
    /** The service's limit of user properties. */
    static final int MAX_USER_PROPERTIES = 25;

    private final k0_2 service;
    private final String name;
    private final S_2 result;
    private final int kind;

    public l0_2(k0_2 service, String name, S_2 result, int kind) {
        this.service = service;
        this.name = name;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) result.put(MAX_USER_PROPERTIES);
    }
}
