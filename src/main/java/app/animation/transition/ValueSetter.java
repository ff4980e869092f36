/*
 * Records each reported size into the delegate state, unless the running flag fixed at
 * construction is true.
 */
package app.animation.transition;

import app.ui.lambda.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unit.PackedSize;

public final class ValueSetter implements Function1 {
    public final boolean $isRunning;
    public final MutableState $intSize$delegate;

    public ValueSetter(boolean isRunning, MutableState intSizeDelegate) {
        this.$isRunning = isRunning;
        this.$intSize$delegate = intSizeDelegate;
    }

    @Override
    public final Object invoke(Object obj) {
        PackedSize size = (PackedSize) obj;
        // When running, sizes are dropped rather than queued, so the state keeps whatever it held
        // before.
        if (!this.$isRunning) {
            this.$intSize$delegate.setValue(size);
        }
        return Unit.INSTANCE;
    }
}
