/*
 * Returns the offset held in currentOffset, possibly combined with a start or end offset pair
 * chosen by the FillType in mode. Each invoke reads mode, currentOffset and whichever
 * AnimatedValue its branch needs at that moment, so results follow later changes to those states.
 * size and containerSize each hold the width in the high 32 bits and the height in the low 32
 * bits.
 */
package app.ui2;

import app.ui.lambda.AnimatedValue;
import app.ui.lambda.MutableState;
import app.edit.FillType;
import geometry.DurationMark;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class SizeLambda implements Function0 {
    public final long size;
    public final long containerSize;
    /**
     * Must hold a FillType, because a null value makes the ordinal call below throw.
     */
    public final MutableState mode;
    public final MutableState currentOffset;
    /**
     * startOffsets and endOffsets are cast to Pair when read, so a value of any other type throws
     * ClassCastException.
     */
    public final AnimatedValue startOffsets;
    public final AnimatedValue endOffsets;

    public SizeLambda(long size, long containerSize, MutableState mode, MutableState currentOffset, AnimatedValue startOffsets, AnimatedValue endOffsets) {
        this.size = size;
        this.containerSize = containerSize;
        this.mode = mode;
        this.currentOffset = currentOffset;
        this.startOffsets = startOffsets;
        this.endOffsets = endOffsets;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        long result;
        long size = this.size;

        // Offsets are only adjusted once both the item and its container have a measured size.
        if (((int) (size >> 32)) > 0 && ((int) (size & 0xffffffffL)) > 0 && ((int) (this.containerSize >> 32)) > 0 && ((int) (this.containerSize & 0xffffffffL)) > 0) {
            // Ordinals 0 and 2 combine the current offset with startOffsets, and 1 and 3 with
            // endOffsets. Ordinal 4 returns the offset unchanged. Any further FillType constant
            // reaches default and throws, so this switch must grow with the enum.
            switch (((FillType) this.mode.getValue()).ordinal()) {
                case 0:
                    result = android.support.v4.media.session.a_2.u(((DurationMark) this.currentOffset.getValue()).packedValue, (Pair) this.startOffsets.getValue());
                    break;
                case 1:
                    result = android.support.v4.media.session.a_2.u(((DurationMark) this.currentOffset.getValue()).packedValue, (Pair) this.endOffsets.getValue());
                    break;
                case 2:
                    result = android.support.v4.media.session.a_2.u(((DurationMark) this.currentOffset.getValue()).packedValue, (Pair) this.startOffsets.getValue());
                    break;
                case 3:
                    result = android.support.v4.media.session.a_2.u(((DurationMark) this.currentOffset.getValue()).packedValue, (Pair) this.endOffsets.getValue());
                    break;
                case 4:
                    result = ((DurationMark) this.currentOffset.getValue()).packedValue;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        } else {
            // A width or height of zero or less on either size, such as an unmeasured 0x0
            // container, skips the switch and returns the offset unchanged.
            result = ((DurationMark) this.currentOffset.getValue()).packedValue;
        }

        // The result is wrapped in a new DurationMark even when it equals the current offset.
        return new DurationMark(result);
    }
}
