/*
 * Holds nine shared Function2 instances, lambda0 to lambda8, that differ only by id, and invoke
 * switches on that id. Ids 0 to 5 ignore the second argument and return an app.measure.T_2 value,
 * built either from four zeros or from the current spacing's contentPadding. Ids 6 to 8 return
 * Unit, either after drawing an icon through r0_2.a or after calling M() when the test on the
 * second argument passes. DrawerLambdaHolderA, B and D wrap lambda6, lambda7 and lambda8 in Y.a_2.
 */
package app.apps2;

import N.r0_2;

import app.theme.LocalHolder;
import app.ui.common.ComposeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawerComposableSingletons implements Function2 {

    public static final DrawerComposableSingletons lambda0 = new DrawerComposableSingletons(0);
    public static final DrawerComposableSingletons lambda1 = new DrawerComposableSingletons(1);
    public static final DrawerComposableSingletons lambda2 = new DrawerComposableSingletons(2);
    public static final DrawerComposableSingletons lambda3 = new DrawerComposableSingletons(3);
    public static final DrawerComposableSingletons lambda4 = new DrawerComposableSingletons(4);
    public static final DrawerComposableSingletons lambda5 = new DrawerComposableSingletons(5);
    public static final DrawerComposableSingletons lambda6 = new DrawerComposableSingletons(6);
    public static final DrawerComposableSingletons lambda7 = new DrawerComposableSingletons(7);
    public static final DrawerComposableSingletons lambda8 = new DrawerComposableSingletons(8);

    /**
     * Selects the branch in invoke; any value outside 0 to 7 falls to the default branch, which is
     * the one lambda8 uses.
     */
    public final int id;

    public DrawerComposableSingletons(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object thresholds) {
        // Each value-returning case brackets its work between S with its own integer key and
        // p(false), and returns the value built in between.
        switch (id) {
            case 0: {
                Q.o composer = (Q.o) obj;
                composer.S(-1843191854);
                // Ids 0 and 3 build the same T_2 from four zeros and differ only in the key passed
                // to S.
                float velocity = 0;
                app.measure.T_2 alignmentSpec = new app.measure.T_2(velocity, velocity, velocity, velocity);
                composer.p(false);
                return alignmentSpec;
            }
            case 1: {
                Q.o composer2 = (Q.o) obj;
                composer2.S(1699978626);
                app.measure.T_2 alignmentSpec = androidx.compose.foundation.layout.b_2.c(LocalHolder.currentSpacing(composer2).contentPadding);
                composer2.p(false);
                return alignmentSpec;
            }
            case 2: {
                Q.o composer3 = (Q.o) obj;
                composer3.S(-888651426);
                app.measure.T_2 alignmentSpec = androidx.compose.foundation.layout.b_2.c(LocalHolder.currentSpacing(composer3).contentPadding);
                composer3.p(false);
                return alignmentSpec;
            }
            case 3: {
                Q.o composer4 = (Q.o) obj;
                composer4.S(524711179);
                float velocity2 = 0;
                app.measure.T_2 alignmentSpec = new app.measure.T_2(velocity2, velocity2, velocity2, velocity2);
                composer4.p(false);
                return alignmentSpec;
            }
            case 4: {
                Q.o composer5 = (Q.o) obj;
                composer5.S(395724841);
                // Ids 4 and 5 pass 2 and the contentPadding to b_2.a, where ids 1 and 2 pass the
                // contentPadding alone to b_2.c.
                app.measure.T_2 alignmentSpec = androidx.compose.foundation.layout.b_2.a(2, LocalHolder.currentSpacing(composer5).contentPadding);
                composer5.p(false);
                return alignmentSpec;
            }
            case 5: {
                Q.o composer6 = (Q.o) obj;
                composer6.S(482472213);
                app.measure.T_2 alignmentSpec = androidx.compose.foundation.layout.b_2.a(2, LocalHolder.currentSpacing(composer6).contentPadding);
                composer6.p(false);
                return alignmentSpec;
            }
            case 6: {
                Q.o composer7 = (Q.o) obj;
                // Tests the low two bits of the second argument. For 6, 6 & 3 is 2, so if y() also
                // returns true, only M() runs and nothing is drawn. For 7, 7 & 3 is 3, so the icon
                // is drawn.
                if ((((Number) thresholds).intValue() & 3) == 2 && composer7.y()) {
                    composer7.M();
                } else {
                    r0_2.a(ComposeLayout.painter(2131165323, composer7), android.support.v4.media.session.a_2.Q(2131755089, composer7), null,
                            0L, composer7, 0, 12);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Q.o composer8 = (Q.o) obj;
                if ((((Number) thresholds).intValue() & 3) == 2 && composer8.y()) {
                    composer8.M();
                } else {
                    // Unlike id 6, which passes 0L and 12, this passes the infoIconTint from the
                    // current shapes and 4.
                    r0_2.a(ComposeLayout.painter(2131165309, composer8), android.support.v4.media.session.a_2.Q(2131755062, composer8), null,
                            LocalHolder.currentShapes(composer8).infoIconTint, composer8, 0, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                Q.o composer9 = (Q.o) obj;
                if ((((Number) thresholds).intValue() & 3) == 2 && composer9.y()) {
                    composer9.M();
                } else {
                    // Padding comes from the current spacing's iconStartPadding and
                    // iconEndPadding. The icon gets a null description and 48 as the first
                    // trailing int.
                    c0.o modifier = androidx.compose.foundation.layout.b_2.n(c0.l_2.d, LocalHolder.currentSpacing(composer9).iconStartPadding, 0.0f,
                            LocalHolder.currentSpacing(composer9).iconEndPadding, 0.0f, 10);
                    r0_2.a(ComposeLayout.painter(2131165348, composer9), null, modifier, LocalHolder.currentShapes(composer9).iconTint, composer9, 48, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
