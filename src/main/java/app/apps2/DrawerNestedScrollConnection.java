/*
 * Links a t0.a_2 source to the drawer. q hands a delta to DrawerDragDelta and returns what it
 * took, f0 reports a velocity to $onDelta and passes all of available through, and w0 passes
 * available through only while gestures are enabled.
 */
package app.apps2;

import app.gallery.ui.ActionHandler;

public final class DrawerNestedScrollConnection implements t0.a_2 {
    public final DrawerDragDelta $dragState;
    public final boolean $gesturesEnabled;
    public final ActionHandler $onDelta;

    public DrawerNestedScrollConnection(DrawerDragDelta $dragState, boolean $gesturesEnabled, ActionHandler $onDelta) {
        this.$dragState = $dragState;
        this.$gesturesEnabled = $gesturesEnabled;
        this.$onDelta = $onDelta;
    }

    @Override
    public final Object f0(long consumed, long available, b8.a_2 $completion) {
        float velocity = W0.o.c(available);
        Float lFloat = Float.valueOf(velocity);
        $onDelta.invoke(lFloat);
        return new W0.o(available);
    }

    @Override
    public final long q(long available, int source) {
        Float delta = i0.b_2.f(available);
        // The amount taken is packed as the second component, and the first is always 0.
        return s0.c_2.b(0.0f, ((Number) $dragState.invoke(delta)).floatValue());
    }

    @Override
    public final Object w0(long available, b8.a_2 $completion) {
        long min = !$gesturesEnabled ? 0L : available;
        return new W0.o(min);
    }
}
