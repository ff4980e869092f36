/*
 * Replays one of two single-callback calls with a composer, chosen by a variant fixed at
 * construction: variant 0 renders through AnalyticsLogger, any other value through
 * DesktopComposeKt.showUiEvents.
 */
package app.animation.transition;

import app.desktop.compose.DesktopComposeKt;
import app.ui.lambda.ComposeHelper;
import app.ui.lambda.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import widget.AnalyticsLogger;

public final class SwitchLambda implements Function2 {
    public final int $variant;
    public final Function1 $state;
    public final int $$changed1;

    /**
     * The flag word comes first in the parameter list, before the variant, so callers must pass
     * the flag word, then the variant, then the callback; two adjacent ints would swap silently.
     */
    public SwitchLambda(int changed, int variant, Function1 state) {
        this.$variant = variant;
        this.$state = state;
        this.$$changed1 = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.$variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                {
                    int changed = ComposeHelper.updateChangedFlags(this.$$changed1 | 1);
                    AnalyticsLogger.render(this.$state, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = ComposeHelper.updateChangedFlags(this.$$changed1 | 1);
                    DesktopComposeKt.showUiEvents(this.$state, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
