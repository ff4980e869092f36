/*
 * Replays a slider call from a composer alone: invoke forwards the stored range, current value,
 * change callback and converted flag word to DesktopComposeKt.Slider and returns Unit.
 */
package app.animation.transition;

import app.desktop.compose.DesktopComposeKt;
import app.ui.lambda.ComposeHelper;
import app.ui.lambda.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import slider.SliderRange;

public final class SliderLambda implements Function2 {
    public final SliderRange $valueRange;
    public final float $value;
    public final Function1 $valueChange;
    public final int $$changed;

    public SliderLambda(SliderRange valueRange, float value, Function1 valueChange, int changed) {
        this.$valueRange = valueRange;
        this.$value = value;
        this.$valueChange = valueChange;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest flag bit is forced on first, so a stored 6 is converted as 7.
        int changed = ComposeHelper.updateChangedFlags(this.$$changed | 1);
        DesktopComposeKt.Slider(this.$valueRange, this.$value, this.$valueChange, composer, changed);
        return Unit.INSTANCE;
    }
}
