/*
 * Holds a cell style, enabled flag, modifier, content lambda and two flag words, and replays the
 * call l_2.d with them when invoked with a composer, returning Unit.
 */
package app.animation.transition;

import app.ui.lambda.ComposeHelper;
import app.ui.lambda.Composer;

import composable.ComposableLambda;

import app.grid.CellStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.Modifier2;

import W8.l_2;

public final class StateLambda implements Function2 {
    public final CellStyle $style;
    public final boolean $enabled;
    public final Modifier2 $modifier;
    public final ComposableLambda $content;
    public final int $$changed;
    public final int $$default;

    public StateLambda(
            CellStyle style, boolean enabled, Modifier2 modifier, ComposableLambda content, int changed, int defaults) {
        this.$style = style;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$content = content;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ComposeHelper.updateChangedFlags(this.$$changed | 1);
        ComposableLambda content = this.$content;
        // The defaults word goes to l_2.d as stored, without updateChangedFlags, while the changed
        // word is converted after its lowest bit is set, so a stored 2 becomes 3.
        int defaults = this.$$default;
        l_2.d(this.$style, this.$enabled, this.$modifier, content, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
