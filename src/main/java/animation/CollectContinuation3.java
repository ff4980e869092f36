/*
 * Saves the progress of a suspended PrefFlowMapper.emit call, namely the resumed result and a
 * label, and re-enters the owner's emit with this frame when the coroutine is resumed.
 */
package animation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation3 extends ContinuationImpl {
    public final PrefFlowMapper owner;
    public CollectContinuation3(PrefFlowMapper owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;
    public int label;
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the state machine as resumed and re-enter emit
        label |= 0x80000000;
        return owner.emit(null, this);
    }
}
