/*
 * Zero-argument callback that holds an action and two MutableState values, and on each invoke
 * hands all three to a_2.d before returning Unit. The kind field is set at construction, but every
 * branch of invoke makes the same call, so kind does not change what happens.
 */
package app.ui2;

import app.ui.lambda.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimationLambda implements Function0 {
    public final int kind;
    public final Function0 action;
    public final MutableState first;
    public final MutableState second;

    public AnimationLambda(Function0 action, MutableState first, MutableState second, int kind) {
        this.kind = kind;
        this.action = action;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Unit result;
        // Cases 0, 1, 2 and default are identical, so any int passed as kind gives the same
        // behaviour.
        switch (this.kind) {
            case 0:
                android.support.v4.media.session.a_2.d(action, first, second);
                result = Unit.INSTANCE;
                return result;
            case 1:
                android.support.v4.media.session.a_2.d(action, first, second);
                result = Unit.INSTANCE;
                return result;
            case 2:
                android.support.v4.media.session.a_2.d(action, first, second);
                result = Unit.INSTANCE;
                return result;
            default:
                android.support.v4.media.session.a_2.d(action, first, second);
                result = Unit.INSTANCE;
                return result;
        }
    }
}
