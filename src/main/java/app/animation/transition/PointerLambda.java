/*
 * Converts a start and end pointer position into fractions of the current size and passes them,
 * with the grid item, to onOffset as an OnSizeChange.
 */
package app.animation.transition;

import geometry.DurationMark;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.lambda.AnimatedValue;
import app.ui.model.OnSizeChange;

import app.grid.GridItem;

import unit.PackedSize;

public final class PointerLambda implements Function2 {
    public final Function1 $onOffset;
    public final GridItem $scope;
    public final AnimatedValue $size;

    public PointerLambda(Function1 onOffset, GridItem scope, AnimatedValue size) {
        this.$onOffset = onOffset;
        this.$scope = scope;
        this.$size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DurationMark start = (DurationMark) obj;
        DurationMark end = (DurationMark) obj2;
        // The size is re-read for every coordinate, so each of the four fractions uses whatever
        // the AnimatedValue holds at that read.
        float x = DurationMark.getX(start.position);
        AnimatedValue size = this.$size;
        // Width is packed in the high 32 bits, height in the low 32 bits.
        Float startX = x / (int) (((PackedSize) size.getValue()).bounds >> 32);
        // Float division, so a zero height yields Infinity or NaN instead of throwing.
        Float startY = DurationMark.getY(start.position) / (int) (((PackedSize) size.getValue()).bounds & 0xffffffffL);
        Pair startPair = new Pair<>(startX, startY);
        // Example: on a size of 200 by 100, an end position of (50, 80) becomes (0.25, 0.8).
        Float endX = DurationMark.getX(end.position) / (int) (((PackedSize) size.getValue()).bounds >> 32);
        Float endY = DurationMark.getY(end.position) / (int) (((PackedSize) size.getValue()).bounds & 0xffffffffL);
        Pair endPair = new Pair<>(endX, endY);
        GridItem scope = this.$scope;
        OnSizeChange onSizeChange = new OnSizeChange(scope, startPair, endPair);
        this.$onOffset.invoke(onSizeChange);
        return Unit.INSTANCE;
    }
}
