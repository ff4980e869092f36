/*
 * Supplies, on each call, a new w.w_2 built from the five captured values plus the fixed w.a_2.i
 * as its last argument. The same w.w_2 type is what DrawerDragDelta, DrawerOffsetFraction and
 * DrawerScrimInvoker read.
 */
package app.apps2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import s.F0_2;

public final class AnchoredDrawerStateFactory implements Function0 {
    public final ConfigValueHolder $drawerValue;
    public final Function1 $anchors;
    public final Function0 $confirmValueChange;
    public final F0_2 $density;
    public final s.y_2 $animationSpec;

    public AnchoredDrawerStateFactory(ConfigValueHolder $drawerValue, Function1 $anchors, Function0 $confirmValueChange, F0_2 $density, s.y_2 $animationSpec) {
        this.$drawerValue = $drawerValue;
        this.$anchors = $anchors;
        this.$confirmValueChange = $confirmValueChange;
        this.$density = $density;
        this.$animationSpec = $animationSpec;
    }

    @Override
    public final Object invoke() {
        return new w.w_2(this.$drawerValue, $anchors, $confirmValueChange, this.$density, this.$animationSpec, w.a_2.i);
    }
}
