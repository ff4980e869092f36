/*
 * Function2 that renders UiHelpers.FullnessIndicator with the captured start value, end value and
 * content, using the composer passed as the first argument. The Integer second argument is only
 * cast and never read.
 */
package app.onboarding.ui;

import app.compose.util2.UiHelpers;

import c0.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderContent implements Function2 {
    public final float startValue;
    public final float endValue;
    public final o content;
    public final int flags;

    public RenderContent(float f, float f2, int i, o content) {
        this.startValue = f;
        this.endValue = f2;
        this.content = content;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Q.o composer = (Q.o) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of the captured flags is forced on before Q.d_2.V. For example, flags 6 becomes 7
        // and flags 7 stays 7.
        int updatedFlags = Q.d_2.V(this.flags | 1);
        UiHelpers.FullnessIndicator(this.startValue, this.endValue, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
