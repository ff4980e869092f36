/*
 * Runs a coroutine body whose only effect is one call to b() on the captured h0.o, made after
 * W3.u0_2.Q has been given the incoming result.
 */
package app.apps2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DrawerCloseCoroutine extends d8.i implements Function2 {
    public final h0.o $sheetState;

    public DrawerCloseCoroutine(h0.o $sheetState, b8.a_2 $completion) {
        super(2, $completion);
        this.$sheetState = $sheetState;
    }

    @Override
    public final b8.a_2 a(b8.a_2 $completion, Object obj) {
        return new DrawerCloseCoroutine($sheetState, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DrawerCloseCoroutine) a((b8.a_2) p2, (u8.v_2) p1)).l(Unit.INSTANCE);
    }

    @Override
    public final Object l(Object $result) {
        Object obj = c8.a_2.COROUTINE_SUSPENDED;
        W3.u0_2.Q($result);
        this.$sheetState.b();
        return Unit.INSTANCE;
    }
}
