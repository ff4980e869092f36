/*
 * Captures the arguments for one AnalyticsLogger.TextInput call and replays that call each time it
 * is invoked, with the Q.o passed as the first argument.
 */
package app.apps2;

import N.J1_2;
import app.ui.common.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawerContentInvoker implements Function2 {
    public final String header;
    public final c0.o modifier;
    public final boolean isOpen;
    public final String drawerContent;
    public final J1_2 fieldState;
    public final Function1 drawerState;
    public final Function0 onClick;
    public final Function1 onSelect;
    /**
     * Passed with its lowest bit forced on through Q.d_2.V, while $changed is passed as stored.
     */
    public final int $flags;
    public final int $changed;

    public DrawerContentInvoker(String header, c0.o modifier, boolean isOpen, String drawerContent, J1_2 fieldState, Function1 drawerState, Function0 onClick, Function1 onSelect, int $flags, int $changed) {
        this.header = header;
        this.modifier = modifier;
        this.isOpen = isOpen;
        this.drawerContent = drawerContent;
        this.fieldState = fieldState;
        this.drawerState = drawerState;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.$flags = $flags;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The second argument is ignored. Only the first, cast to Q.o, reaches TextInput, and a
        // value that is not a Q.o fails the cast.
        Q.o composerKt = (Q.o) p1;
        int flags = Q.d_2.V($flags | 1);
        AnalyticsLogger.TextInput(header, modifier, isOpen, drawerContent, fieldState, drawerState, onClick, onSelect, composerKt, flags, $changed);
        return Unit.INSTANCE;
    }
}
