/*
 * Collects packed sizes from a flow and reports each one, shrunk by a fixed amount on both axes,
 * to onEnd as a SizeEvent with a flag read from yTransform at emit time.
 */
package app.animation.transition;

import app.ui.lambda.MutableState;

import kotlin.coroutines.Continuation;

import event.SizeEvent;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unit.PackedSize;

public final class OffsetTransform implements FlowCollector {
    public final Function1 $onEnd;
    public final int $value;
    public final MutableState $yTransform;

    public OffsetTransform(int value, MutableState yTransform, Function1 onEnd) {
        this.$onEnd = onEnd;
        this.$value = value;
        this.$yTransform = yTransform;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        long bounds = ((PackedSize) obj).bounds;
        int value = this.$value;
        // Width comes from the high 32 bits and height from the low 32; with width 200, height 100
        // and value 8 the pair is (192, 92).
        Integer width = new Integer((int) (bounds >> 32) - value);
        Integer height = new Integer((int) (bounds & 0xffffffffL) - value);
        Pair pair = new Pair<>(width, height);
        // True only when yTransform currently holds exactly 1.
        boolean isSingle = ((Number) this.$yTransform.getValue()).intValue() == 1;
        SizeEvent sizeEvent = new SizeEvent(pair, isSingle);
        this.$onEnd.invoke(sizeEvent);
        return Unit.INSTANCE;
    }
}
