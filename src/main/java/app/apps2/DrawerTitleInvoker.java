/*
 * Keeps an AppItemState, a c0.o, a String and a float for a single call, and returns Unit after
 * each replay.
 */
package app.apps2;

import app.compose.search.ComposeUtilsKt2;
import app.model.AppItemState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays ComposeUtilsKt2.itemIconWithLabel with the captured arguments; the composer comes from the
 * first argument.
 */
public final class DrawerTitleInvoker implements Function2 {
    public final AppItemState state;
    public final c0.o content;
    public final String selected;
    public final float kindName;
    public final int $flags;
    /**
     * Passed as stored, while $flags gets its lowest bit forced on and goes through Q.d_2.V first.
     */
    public final int $changed;

    public DrawerTitleInvoker(AppItemState state, c0.o content, String selected, float kindName, int $flags, int $changed) {
        this.state = state;
        this.content = content;
        this.selected = selected;
        this.kindName = kindName;
        this.$flags = $flags;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is ignored, and a first argument that is not a Q.o fails the cast.
        Q.o composer = (Q.o) p1;
        int flags = Q.d_2.V($flags | 1);
        ComposeUtilsKt2.itemIconWithLabel(state, content, selected, kindName, composer, flags, $changed);
        return Unit.INSTANCE;
    }
}
