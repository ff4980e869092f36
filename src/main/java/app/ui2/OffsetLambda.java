/*
 * Computes a pair of packed offsets from an origin, a margin, a limit, a size and a pivot on each
 * invoke. limit, size and pivot are each split into two ints, x from the high 32 bits and y from
 * the low 32 bits, while the origin is read through DurationMark.getX and getY.
 */
package app.ui2;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import app.compose.util2.UiHelpers;
import geometry.DurationMark;

public final class OffsetLambda implements Function0 {
    public final long origin;
    public final int margin;
    public final long limit;
    public final long size;
    public final long pivot;

    public OffsetLambda(long origin, int margin, long limit, long size, long pivot) {
        this.origin = origin;
        this.margin = margin;
        this.limit = limit;
        this.size = size;
        this.pivot = pivot;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        long origin = this.origin;
        float x = -DurationMark.getX(origin);
        float margin = this.margin;
        int sizeWidth = (int) (this.size >> 32);
        // The first x is the negated origin x minus the margin, but it is not allowed below
        // -(limit width - size width). For example, origin x 10, margin 4, limit width 300 and
        // size width 100 give max(-14, -200) = -14.
        float minX = Math.max(x - margin, ((int) (this.limit >> 32) - sizeWidth) * -1.0f);
        float y = -DurationMark.getY(origin) - margin;
        int sizeHeight = (int) (this.size & 0xffffffffL);
        long packedFirst = UiHelpers.packFloatPair(minX, Math.max(y, ((int) (this.limit & 0xffffffffL) - sizeHeight) * -1.0f));
        int overflowX = sizeWidth - (int) (this.pivot >> 32);
        int overflowY = sizeHeight - (int) (this.pivot & 0xffffffffL);
        // The second offset is size minus pivot on each axis, clamped so it is never negative.
        long packedSecond = UiHelpers.packFloatPair((overflowX < 0 ? 0 : overflowX) * 1.0f, (overflowY >= 0 ? overflowY : 0) * 1.0f);
        return new Pair(new DurationMark(packedFirst), new DurationMark(packedSecond));
    }
}
