/*
 * Stores the arguments of one BaseEncoder.DrawerLayout call, including the w.w_2 drawer state and
 * two Y.a_2 values. On invoke it replays that call with the first argument cast to
 * app.ui.lambda.Composer.
 */
package app.apps2;

import app.ui.support.BaseEncoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawerScrimInvoker implements Function2 {
    public final boolean open;
    public final Y.a_2 state;
    public final Y.a_2 content;
    public final c0.o modifier;
    public final w.w_2 sheetState;
    public final boolean enabled;
    public final Function1 gesturesEnabled;
    public final int $flags;

    public DrawerScrimInvoker(boolean open, Y.a_2 state, Y.a_2 content, c0.o modifier, w.w_2 sheetState, boolean enabled, Function1 gesturesEnabled, int $flags) {
        this.open = open;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.sheetState = sheetState;
        this.enabled = enabled;
        this.gesturesEnabled = gesturesEnabled;
        this.$flags = $flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only one flags value is passed. Its lowest bit is forced on before Q.d_2.V, and there is
        // no separate changed value.
        int flags = Q.d_2.V($flags | 1);
        BaseEncoder.DrawerLayout(open, state, content, modifier, sheetState, enabled, gesturesEnabled, (app.ui.lambda.Composer) p1, flags);
        return Unit.INSTANCE;
    }
}
