/*
 * Two-argument callback that replays AnalyticsLogger.columnLayout with the pair, the two ints, the
 * weight, the modifier and the content it captured. The caller supplies a Composer as the first
 * argument and an Integer as the second, and only the composer reaches the call.
 */
package app.ui2;

import app.ui.lambda.ComposeHelper;
import app.ui.lambda.Composer;
import widgets.AnalyticsLogger;

import content.ComposableContent;
import ui.Modifier2;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColumnLayoutLambda implements Function2 {

    public final Pair pair;
    public final int first;
    public final int second;
    public final float weight;
    public final Modifier2 modifier;
    public final ComposableContent state;
    public final int changedFlags;
    public final int flags;

    public ColumnLayoutLambda(Pair pair, int first, int second, float weight, Modifier2 modifier, ComposableContent state, int changedFlags, int flags) {
        this.pair = pair;
        this.first = first;
        this.second = second;
        this.weight = weight;
        this.modifier = modifier;
        this.state = state;
        this.changedFlags = changedFlags;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object second, Object p2) {
        final Composer composer = (Composer) second;
        ((Integer) p2).intValue();
        // Bit 0 is set before updateChangedFlags, so a changedFlags of 6 becomes 7; flags passes
        // through unchanged.
        AnalyticsLogger.columnLayout(this.pair, this.first, this.second, this.weight, this.modifier, this.state, composer, ComposeHelper.updateChangedFlags(this.changedFlags | 1), this.flags);
        return Unit.INSTANCE;
    }
}
