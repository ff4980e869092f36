// Stands in for the Kotlin library's SuspendLambda (compiled suspend lambdas) under the made-up name the decompiled
// files use (suspend.SuspendLambda): create(completion, value) in the order they override it. Built on the
// library's ContinuationImpl, so coroutine builders create and start these lambdas as their own; the subclasses
// add the FunctionN they are.
package suspend;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.ContinuationImpl
        implements kotlin.coroutines.jvm.internal.SuspendFunction {
    public final int arity;

    protected SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    /** create(completion, value) */
    public abstract Continuation create(Continuation completion, Object value);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) create(completion, value);
    }
}
