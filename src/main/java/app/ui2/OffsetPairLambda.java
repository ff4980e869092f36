/*
 * Builds a pair of packed offsets from start and end positions, two sizes, a gap and an end point
 * on each invoke. startPos, endPos, sizeA and endPoint are split into x from the high 32 bits and
 * y from the low 32 bits, while sizeB is read through DurationMark.getX and getY. The first offset
 * is the negated amount by which start passes end, and the second is the room left after sizeA,
 * sizeB and start plus the gap, capped at end point minus start.
 */
package app.ui2;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import app.compose.util2.UiHelpers;
import geometry.DurationMark;

public final class OffsetPairLambda implements Function0 {
    public final long startPos;
    public final long endPos;
    public final long sizeA;
    public final long sizeB;
    public final int gap;
    public final long endPoint;

    public OffsetPairLambda(long startPos, long endPos, long sizeA, long sizeB, int gap, long endPoint) {
        this.startPos = startPos;
        this.endPos = endPos;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
        this.gap = gap;
        this.endPoint = endPoint;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        long startPos = this.startPos;
        int startX = (int) (startPos >> 32);
        long endPos = this.endPos;
        int overflowX = startX - (int) (endPos >> 32);
        int startY = (int) (startPos & 0xffffffffL);
        int overflowY = startY - (int) (endPos & 0xffffffffL);
        // A start x of 120 against an end x of 100 gives -20; a start at or before the end gives
        // zero on that axis, written as -0.0f.
        long packedFirst = UiHelpers.packFloatPair(-((overflowX < 0 ? 0 : overflowX) * 1.0f), -((overflowY >= 0 ? overflowY : 0) * 1.0f));
        long sizeA = this.sizeA;
        long sizeB = this.sizeB;
        // Size A minus size B minus start, plus gap, per axis. This is passed together with
        // endPoint minus start to RangesKt.coerceAtMost. For example, sizeA 200, sizeB 40, start 50 and
        // gap 8 give 118.
        float x = (int) (sizeA >> 32) - DurationMark.getX(sizeB) - startX;
        float gap = this.gap;
        long endPoint = this.endPoint;
        long packedSecond = UiHelpers.packFloatPair(RangesKt.coerceAtMost(x + gap, ((int) (endPoint >> 32) - startX) * 1.0f),
                RangesKt.coerceAtMost((int) (sizeA & 0xffffffffL) - DurationMark.getY(sizeB) - startY + gap, ((int) (0xffffffffL & endPoint) - startY) * 1.0f));
        return new Pair(new DurationMark(packedFirst), new DurationMark(packedSecond));
    }
}
