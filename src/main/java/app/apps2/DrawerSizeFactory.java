/*
 * Produces one of three values from $header, chosen by $$dirtyFields.
 */
package app.apps2;

import kotlin.jvm.functions.Function0;

public final class DrawerSizeFactory implements Function0 {
    public final int $$dirtyFields;
    public final float $header;

    public DrawerSizeFactory(int $$dirtyFields, float $header) {
        this.$$dirtyFields = $$dirtyFields;
        this.$header = $header;
    }

    @Override
    public final Object invoke() {
        float header = $header;
        switch (this.$$dirtyFields) {
            case 0:
                // Case 0 gives 32 times header, so 1.5 gives 48.
                return new W0.e_2(32 * header);
            case 1: {
                float zero = 0;
                G.e_2 defaultShape = G.f_2.a;
                // Case 1 puts header on the first two G.c_2 values and zero on the last two.
                return new G.e_2(new G.c_2(header), new G.c_2(header), new G.c_2(zero), new G.c_2(zero));
            }
            default:
                // Any other case squares header and passes it with 0.0 and 1.0 to q8.f_2.d, so 0.5
                // becomes 0.25.
                return q8.f_2.d((float) Math.pow(header, 2), 0.0f, 1.0f);
        }
    }
}
