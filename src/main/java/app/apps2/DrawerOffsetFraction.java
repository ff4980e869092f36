/*
 * Computes how far the drawer has moved, as a fraction of its width times $maxOffset.
 */
package app.apps2;

import Q.a0_2;

import kotlin.jvm.functions.Function0;

import w.C0_2;

public final class DrawerOffsetFraction implements Function0 {
    public final w.w_2 drawerState;
    public final float $maxOffset;
    public final a0_2 drawerWidth;

    public DrawerOffsetFraction(float $maxOffset, a0_2 drawerWidth, w.w_2 drawerState) {
        this.drawerState = drawerState;
        this.$maxOffset = $maxOffset;
        this.drawerWidth = drawerWidth;
    }

    @Override
    public final Object invoke() {
        w.w_2 state = this.drawerState;
        // Returns zero unless the a.e value of state.b() is positive. Otherwise, with d() at -10,
        // a width of 100 and $maxOffset at 0.2, it gives 10 / 0.5 / 20 = 1.0.
        return ((C0_2) state.b()).a.e > 0 ? -state.d() / 0.5f / (((W0.e_2) this.drawerWidth.getValue()).d * this.$maxOffset) : 0.0f;
    }
}
