/*
 * Replays AppUtils.shimmerPlaceholder with the captured modifier and height.
 */
package app.apps2;

import app.util3.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawerPaddingInvoker implements Function2 {
    public final c0.o modifier;
    public final float height;
    public final int $flags;
    public final int $changed;

    public DrawerPaddingInvoker(c0.o modifier, float height, int flags, int changed) {
        this.modifier = modifier;
        this.height = height;
        this.$flags = flags;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int flags = Q.d_2.V($flags | 1);
        // Unlike the other invokers here, this casts the first argument to app.ui.lambda.Composer
        // rather than Q.o. The flags get their lowest bit set, and $changed passes unchanged.
        AppUtils.shimmerPlaceholder(modifier, height, (app.ui.lambda.Composer) p1, flags, $changed);
        return Unit.INSTANCE;
    }
}
