/*
 * Replays one ComposeUtilsKt.DrawModelItem call with the captured state, content and modifier,
 * using the Q.o first argument. The second argument is unused.
 */
package app.apps2;

import app.animation.transition.CookieCallbackTask;
import app.compose.search.ComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawerOverlayInvoker implements Function2 {
    /**
     * Selects a branch in invoke, but both branches make the same call, so every id behaves the
     * same way.
     */
    public final int id;
    public final AppIconUiModel state;
    public final CookieCallbackTask content;
    public final c0.o modifier;
    public final int $flags;

    /**
     * The id comes last in the constructor, though it is the first field.
     */
    public DrawerOverlayInvoker(AppIconUiModel state, CookieCallbackTask content, c0.o modifier, int $flags, int id) {
        this.id = id;
        this.state = state;
        this.content = content;
        this.modifier = modifier;
        this.$flags = $flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int id = this.id;
        Q.o composer = (Q.o) p1;
        switch (id) {
            case 0: {
                // The lowest bit of the stored flags is forced on, and the result is passed
                // through Q.d_2.V.
                int flags = Q.d_2.V($flags | 1);
                ComposeUtilsKt.DrawModelItem(state, content, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = Q.d_2.V($flags | 1);
                ComposeUtilsKt.DrawModelItem(state, content, modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
