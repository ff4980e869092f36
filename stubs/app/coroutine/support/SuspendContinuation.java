// Stands in for the Kotlin library's ContinuationImpl (the saved state of a compiled suspend function)
// under a made-up name; hands on to it.
package app.coroutine.support;

import kotlin.coroutines.Continuation;

public abstract class SuspendContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public SuspendContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
