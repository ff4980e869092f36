/*
 * Two-argument callback that, given a Composer, calls CoroutineUtils.screenContent with the
 * captured row and column counts, modifier and enabled flag, then returns Unit.
 */
package app.ui2;

import app.ui.lambda.ComposeHelper;
import app.ui.lambda.Composer;
import utils.CoroutineUtils;

import ui.Modifier2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int rowCount;
    public final int columnCount;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final int changedFlags;

    public ScreenContentLambda(int rowCount, int columnCount, Modifier2 modifier, boolean enabled, int changedFlags) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object second, Object p2) {
        final Composer composer = (Composer) second;
        ((Integer) p2).intValue();
        // Bit 0 is forced on, so a changedFlags of 2 reaches updateChangedFlags as 3.
        CoroutineUtils.screenContent(this.rowCount, this.columnCount, this.modifier, this.enabled, composer, ComposeHelper.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
