/*
 * Runs a coroutine body that reads the number in $value once and reports one minus that number to
 * $onProgress.
 */
package app.apps2;

import Q.Y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DrawerOpenCoroutine extends d8.i implements Function2 {
    public final Function1 $onProgress;
    public final Y0_2 $value;

    public DrawerOpenCoroutine(Function1 $onProgress, Y0_2 $value, b8.a_2 $completion) {
        super(2, $completion);
        this.$onProgress = $onProgress;
        this.$value = $value;
    }

    @Override
    public final b8.a_2 a(b8.a_2 $completion, Object obj) {
        return new DrawerOpenCoroutine($onProgress, $value, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DrawerOpenCoroutine) a((b8.a_2) p2, (u8.v_2) p1)).l(Unit.INSTANCE);
    }

    @Override
    public final Object l(Object $result) {
        Object obj = c8.a_2.COROUTINE_SUSPENDED;
        W3.u0_2.Q($result);
        float num = ((Number) $value.getValue()).floatValue();
        // With $value at 0.25 the reported progress is 0.75. Values above 1 give a negative
        // result, since nothing limits it.
        float progress = 1.0f - num;
        Float obj2Float = Float.valueOf(progress);
        this.$onProgress.invoke(obj2Float);
        return Unit.INSTANCE;
    }
}
