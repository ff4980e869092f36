/*
 * Each time it runs, stores twice $drawerValue, wrapped in W0.e_2, into the shared $drawerState;
 * for 140 it stores 280.
 */
package app.apps2;

import Q.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawerWidthSetter implements Function0 {
    public final float $drawerValue;
    public final a0_2 $drawerState;

    public DrawerWidthSetter(float $drawerValue, a0_2 $drawerState) {
        this.$drawerValue = $drawerValue;
        this.$drawerState = $drawerState;
    }

    @Override
    public final Object invoke() {
        // Each call makes a new W0.e_2 and replaces the whole value.
        W0.e_2 width = new W0.e_2(this.$drawerValue * 2);
        this.$drawerState.setValue(width);
        return Unit.INSTANCE;
    }
}
