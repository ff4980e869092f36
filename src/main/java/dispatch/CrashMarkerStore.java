package dispatch;

import app.core.ParamsHolder;
import app.db.CrossProcessLock;
import app.statemachine.CombinedFuture;
import app.statemachine.TransitionTask;
import app.util.AppHelpers;

import control.Instance;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import transition.TransitionOptions;

/**
 * Delivers commands to the machine. Each delivery becomes a TransitionTask on the single
 * background executor, so transitions run one at a time and in the order they were delivered.
 */
public final class CrashMarkerStore {
    public Map map;
    public ExecutorService pool;
    public ExecutorService singleExecutor;
    public AppHelpers guard;
    public Object lock;
    public ParamsHolder params;
    /** The last delivery, combined with the one before it while that one is still pending. */
    public Future current;

    public final synchronized Future deliver(Instance fromState, Instance toState, Object command, TransitionOptions options) {
        TransitionTask task = new TransitionTask((CrossProcessLock) this.lock, this, this.guard, this.params, fromState, toState, command, options);
        this.current = new CombinedFuture(this.current, this.singleExecutor.submit(task));
        return this.current;
    }
}
