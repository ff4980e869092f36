/*
 * Two-argument callback that forwards a grid item, the enable flag, start and end offsets and
 * bounds, the pivot, three callbacks, the duration and the delay to a_2.b, together with the
 * Composer it is given. The kind field is stored, but both switch branches make the identical
 * call, so every kind value behaves the same. The constructor only stores values, so nothing runs
 * until invoke, and each invoke repeats the call with the same captured values.
 */
package app.ui2;

import app.ui.lambda.ComposeHelper;
import app.ui.lambda.Composer;
import app.grid.GridItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TransitionLambda implements Function2 {
    public final int kind;
    public final GridItem item;
    public final boolean enabled;
    public final long startOffset;
    public final long endOffset;
    public final long startBounds;
    public final long endBounds;
    public final long pivot;
    public final Function0 onStart;
    public final Function2 onUpdate;
    public final Function0 onFinish;
    public final long duration;
    public final long delay;
    public final int changedA;
    public final int changedB;

    /**
     * kind comes last in the parameter list even though it is assigned first, so callers must
     * place it after changedB.
     */
    public TransitionLambda(GridItem item, boolean enabled, long startOffset, long endOffset, long startBounds, long endBounds, long pivot, Function0 onStart, Function2 onUpdate, Function0 onFinish, long duration, long delay, int changedA, int changedB, int kind) {
        this.kind = kind;
        this.item = item;
        this.enabled = enabled;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.startBounds = startBounds;
        this.endBounds = endBounds;
        this.pivot = pivot;
        this.onStart = onStart;
        this.onUpdate = onUpdate;
        this.onFinish = onFinish;
        this.duration = duration;
        this.delay = delay;
        this.changedA = changedA;
        this.changedB = changedB;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object second, Object p2) {
        final Composer composer = (Composer) second;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                // changedA gets bit 0 set, so 8 becomes 9, while changedB reaches
                // updateChangedFlags as given.
                android.support.v4.media.session.a_2.b(this.item, this.enabled, this.startOffset, this.endOffset, this.startBounds, this.endBounds, this.pivot, this.onStart, this.onUpdate, this.onFinish, this.duration, this.delay, composer, ComposeHelper.updateChangedFlags(this.changedA | 1), ComposeHelper.updateChangedFlags(this.changedB));
                return Unit.INSTANCE;
            default:
                android.support.v4.media.session.a_2.b(this.item, this.enabled, this.startOffset, this.endOffset, this.startBounds, this.endBounds, this.pivot, this.onStart, this.onUpdate, this.onFinish, this.duration, this.delay, composer, ComposeHelper.updateChangedFlags(this.changedA | 1), ComposeHelper.updateChangedFlags(this.changedB));
                return Unit.INSTANCE;
        }
    }
}
