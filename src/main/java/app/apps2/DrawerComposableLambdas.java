package app.apps2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The drawer's other shared composable lambdas, which DrawerLambdaHolderC wraps. What they draw is not
 * in this tree, so each only skips when it may and otherwise composes an empty group.
 */
public final class DrawerComposableLambdas implements Function2 {

    public static final DrawerComposableLambdas lambda0 = new DrawerComposableLambdas(0);
    public static final DrawerComposableLambdas lambda1 = new DrawerComposableLambdas(1);

    public final int id;

    public DrawerComposableLambdas(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Q.o composer = (Q.o) obj;
        if ((((Number) changed).intValue() & 3) == 2 && composer.y()) {
            composer.M();
        } else {
            composer.S(id);
            composer.p(false);
        }
        return Unit.INSTANCE;
    }
}
