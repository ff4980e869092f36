// Stands in for the Kotlin library's SuspendLambda (the base of compiled suspend lambdas) under a made-up
// package; hands on to kotlin.coroutines.jvm.internal.SuspendLambda. The lambdas written against it take
// the completion first in create, so the library's create(value, completion) is passed on to that form.
package continuations;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return create((Continuation) completion, value);
    }
}
