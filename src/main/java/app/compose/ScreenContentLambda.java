/*
 * Recomposition callback that re-renders the page body using the enabled flag and the change flags
 * captured when it was built.
 */
package app.compose;

import app.ui.lambda.Composer;
import app.ui.lambda.ComposeHelper;

import app.image.decode.ComposeDecode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final boolean enabled;
    public final int flags;

    /**
     * The constructor takes flags before enabled, the reverse of the field order.
     */
    public ScreenContentLambda(int flags, boolean enabled) {
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is unboxed but not used. Only the flags captured at construction
        // reach pageBody.
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // Bit 0 is always set on the captured flags before they pass through updateChangedFlags.
        int flags2 = ComposeHelper.updateChangedFlags(this.flags | 1);
        ComposeDecode.pageBody(this.enabled, composer2, flags2);
        return Unit.INSTANCE;
    }
}
