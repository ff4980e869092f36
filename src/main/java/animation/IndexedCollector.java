/*
 * Flow that forwards the elements of an upstream Flow through a PrefFlowMapper built for one of
 * ten mapping kinds, numbered 0 to 9. The kind comes from the index given at construction; collect
 * wraps the downstream collector, starts collecting upstream with the caller's continuation, and
 * passes a suspension straight back so the caller's coroutine can resume later. Every collect call
 * builds a new mapper, all sharing the same owner.
 */
package animation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class IndexedCollector implements Flow {
    /**
     * Selects the mapper kind; values above 8 and negative values all fall to the default branch
     * and map to kind 9.
     */
    public final int index;
    public final Flow upstream;
    public final PrefsRepository owner;
    public IndexedCollector(Flow upstream, PrefsRepository owner, int i) {
        this.index = i;
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Returns COROUTINE_SUSPENDED when upstream suspends, else Unit once upstream completes; any
     * other upstream result is replaced by Unit.
     */
    @SuppressWarnings("SameReturnValue")
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Wrap the downstream collector in the mapper kind chosen by index (0 and 1 are swapped)
        switch(index) {
            // Trace: an IndexedCollector made with i = 0 hands upstream a mapper of kind 1, so its
            // elements go through kind 1's mapping before reaching collector.
            case 0: {
                PrefFlowMapper collector2 = new PrefFlowMapper(collector, owner, 1);
                Object result = upstream.collect(collector2, continuation);
                // The suspension marker must be returned unchanged so the coroutine machinery
                // knows the call has not finished; returning Unit here would signal that
                // collection had already ended.
                if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PrefFlowMapper collector2 = new PrefFlowMapper(collector, owner, 0);
                Object result = upstream.collect(collector2, continuation);
                if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            // Indices 2 through 8 map to the kind of the same number.
            case 2: {
                PrefFlowMapper collector2 = new PrefFlowMapper(collector, owner, 2);
                Object result = upstream.collect(collector2, continuation);
                if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                PrefFlowMapper collector2 = new PrefFlowMapper(collector, owner, 3);
                Object result = upstream.collect(collector2, continuation);
                if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                PrefFlowMapper collector2 = new PrefFlowMapper(collector, owner, 4);
                Object result = upstream.collect(collector2, continuation);
                if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                PrefFlowMapper collector2 = new PrefFlowMapper(collector, owner, 5);
                Object result = upstream.collect(collector2, continuation);
                if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 6: {
                PrefFlowMapper collector2 = new PrefFlowMapper(collector, owner, 6);
                Object result = upstream.collect(collector2, continuation);
                if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 7: {
                PrefFlowMapper collector2 = new PrefFlowMapper(collector, owner, 7);
                Object result = upstream.collect(collector2, continuation);
                if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            case 8: {
                PrefFlowMapper collector2 = new PrefFlowMapper(collector, owner, 8);
                Object result = upstream.collect(collector2, continuation);
                if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            // Catches every index outside 0 to 8, for example 9, 12 or -1, all of which become
            // kind 9.
            default: {
                PrefFlowMapper collector2 = new PrefFlowMapper(collector, owner, 9);
                Object result = upstream.collect(collector2, continuation);
                if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
