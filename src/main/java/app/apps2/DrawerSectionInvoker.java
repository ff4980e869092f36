/*
 * Holds the twelve arguments of one DesktopComposeKt.showTextField call and replays it on invoke,
 * with the first argument as Q.o. The second argument is ignored.
 */
package app.apps2;

import B0.i1;

import H.e0_2;
import H.f0_2;

import N.J1_2;

import app.desktop.compose.DesktopComposeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawerSectionInvoker implements Function2 {
    public final String drawerValue;
    public final Function1 drawerState;
    public final c0.o modifier;
    public final int confirmValueChange;
    public final boolean content;
    public final String headerContent;
    public final Function2 footerContent;
    public final Function2 drawerContent;
    public final f0_2 drawerShape;
    public final e0_2 strokeWidth;
    public final i1 currentValue;
    public final J1_2 text;
    /**
     * Gets its lowest bit set before Q.d_2.V, so 0 becomes 1 going in.
     */
    public final int $flags;
    /**
     * Also goes through Q.d_2.V, but without the bit forced on. The other invokers here pass
     * $changed as stored.
     */
    public final int $changed;

    public DrawerSectionInvoker(String drawerValue, Function1 drawerState, c0.o modifier, int confirmValueChange, boolean content, String headerContent, Function2 footerContent, Function2 drawerContent, f0_2 drawerShape, e0_2 strokeWidth,
            i1 currentValue, J1_2 text, int $flags, int $changed) {
        this.drawerValue = drawerValue;
        this.drawerState = drawerState;
        this.modifier = modifier;
        this.confirmValueChange = confirmValueChange;
        this.content = content;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.drawerContent = drawerContent;
        this.drawerShape = drawerShape;
        this.strokeWidth = strokeWidth;
        this.currentValue = currentValue;
        this.text = text;
        this.$flags = $flags;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Q.o composer = (Q.o) p1;
        int flags = Q.d_2.V($flags | 1);
        int changed = Q.d_2.V($changed);
        // The arguments go in the order the constructor took them. If the parameter order of
        // showTextField changes, the same change is needed here and in the constructor.
        DesktopComposeKt.showTextField(drawerValue, drawerState, modifier, confirmValueChange, content, headerContent, footerContent, drawerContent, drawerShape, strokeWidth, currentValue, text, composer, flags, changed);
        return Unit.INSTANCE;
    }
}
