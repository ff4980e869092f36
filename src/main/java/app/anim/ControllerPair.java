/*
 * Keeps a p0_2 controller and a Z_2 job together in two final fields.
 */
package app.anim;

import t.p0_2;

import u8.Z_2;

public final class ControllerPair {
    public final p0_2 controller;
    public final Z_2 job;

    public ControllerPair(p0_2 controller, Z_2 job) {
        this.controller = controller;
        this.job = job;
    }
}
