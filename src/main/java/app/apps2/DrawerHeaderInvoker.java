/*
 * Captures five arguments and the flags, and on invoke passes them with the Q.o first argument to
 * android.support.v4.media.session.a_2.o, then returns Unit. The second argument is unused.
 */
package app.apps2;

import N.H1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawerHeaderInvoker implements Function2 {
    public final c0.o modifier;
    public final boolean enabled;
    public final boolean visible;
    public final H1_2 shape;
    public final Function1 onClick;
    public final int $flags;

    public DrawerHeaderInvoker(c0.o modifier, boolean enabled, boolean visible, H1_2 shape, Function1 onClick, int $flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.shape = shape;
        this.onClick = onClick;
        this.$flags = $flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Q.o composer = (Q.o) p0;
        // The stored flags go through Q.d_2.V with their lowest bit forced on, so 4 becomes 5
        // before the call.
        int flags = Q.d_2.V($flags | 1);
        android.support.v4.media.session.a_2.o(modifier, enabled, visible, shape, onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
