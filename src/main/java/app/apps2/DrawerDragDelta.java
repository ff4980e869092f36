/*
 * Turns a drag delta into the amount the drawer takes, using three shared a0_2 values.
 * $emitLoadStateUpdates serves as the dragging flag, $emitEvents receives the delta that started
 * the drag, and $src is set to true when a drag stops moving the offset.
 * DrawerNestedScrollConnection feeds it deltas and reports its result back.
 */
package app.apps2;

import Q.a0_2;
import Q.d0_2;

import kotlin.jvm.functions.Function1;

public final class DrawerDragDelta implements Function1 {
    public final w.w_2 drawerState;
    public final boolean $gesturesEnabled;
    public final a0_2 $emitLoadStateUpdates;
    public final a0_2 $emitEvents;
    public final a0_2 $src;

    public DrawerDragDelta(w.w_2 drawerState, boolean $gesturesEnabled, a0_2 $emitLoadStateUpdates, a0_2 $emitEvents, a0_2 $src) {
        this.drawerState = drawerState;
        this.$gesturesEnabled = $gesturesEnabled;
        this.$emitLoadStateUpdates = $emitLoadStateUpdates;
        this.$emitEvents = $emitEvents;
        this.$src = $src;
    }

    @Override
    public final Object invoke(Object p1) {
        Float delta = (Float) p1;
        float floatValue = delta;
        float zero = 0.0f;
        a0_2 dragging = this.$emitLoadStateUpdates;
        w.w_2 state = this.drawerState;
        // Dragging past the closed or fully open edge starts an overscroll drag
        if (floatValue < 0.0f && state.g.getValue() == ConfigValueHolder.CLOSED
                || floatValue > 0.0f && state.g.getValue() == ConfigValueHolder.FULLY_OPEN && !$gesturesEnabled) {
            if (!(Boolean) dragging.getValue()) {
                $emitEvents.setValue(delta);
                dragging.setValue(Boolean.TRUE);
            }
            // Writes the result of state.c into state.j and returns the difference from the
            // previous value, with a NaN previous counting as zero. For example, a NaN previous
            // and c returning 12 gives 12.
            float consumed = state.c(floatValue);
            d0_2 offset = state.j;
            float previous = !Float.isNaN(offset.h()) ? offset.h() : zero;
            offset.i(consumed);
            floatValue = consumed - previous;
        } else if ((Boolean) dragging.getValue()) {
            float consumed = state.c(floatValue);
            d0_2 offset = state.j;
            float previous = Float.isNaN(offset.h()) ? 0.0f : offset.h();
            offset.i(consumed);
            float change = consumed - previous;
            // A negative change leaves the original delta as the result, and a zero change also
            // marks $src.
            if (change <= 0.0f) {
                if (change == 0.0f) {
                    $src.setValue(Boolean.TRUE);
                }
            } else {
                floatValue = change;
            }
        } else {
            // When not dragging and not at an edge, nothing is taken.
            floatValue = 0.0f;
        }
        return floatValue;
    }
}
