/*
 * Captures every argument of a page-scroll drop target call so it can be replayed from a composer
 * alone; invoke forwards them to CoroutineUtilsKt.pageScrollDropTarget in constructor order and
 * returns Unit.
 */
package app.animation.transition;

import app.ui.lambda.ComposeHelper;
import app.ui.lambda.Composer;

import app.ui.util.CoroutineUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean $animationEnabled;
    public final boolean $value;
    public final int $count;
    public final Function1 $onStart;
    public final Function1 $onEnd;
    public final Function1 $onRequest;
    public final Function0 $content;
    public final int $$changed;

    public ToggleLambda(
            boolean animationEnabled,
            boolean value,
            int count,
            Function1 onStart,
            Function1 onEnd,
            Function1 onRequest,
            Function0 content,
            int changed) {
        this.$animationEnabled = animationEnabled;
        this.$value = value;
        this.$count = count;
        this.$onStart = onStart;
        this.$onEnd = onEnd;
        this.$onRequest = onRequest;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the lowest flag bit is forced on before conversion; a stored 0 becomes 1.
        int changed = ComposeHelper.updateChangedFlags(this.$$changed | 1);
        // onStart, onEnd and onRequest are all Function1, so their order must match the callee's
        // parameters; a swap would still compile.
        CoroutineUtilsKt.pageScrollDropTarget(this.$animationEnabled, this.$value, this.$count, this.$onStart, this.$onEnd,
                this.$onRequest, this.$content, composer, changed);
        return Unit.INSTANCE;
    }
}
