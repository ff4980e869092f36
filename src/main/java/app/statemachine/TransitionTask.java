/*
 * Runs one state-machine transition as a Callable. call checks that the shared CrossProcessLock
 * key still agrees with the expected source state, moves the key to toState if it differs, then
 * passes this task and the command to toState.handle. Handlers can call dispatch to forward data
 * to another state through the CrashMarkerStore context. transitioned records whether data equal
 * to the original command was forwarded that way.
 */
package app.statemachine;

import android.util.Log;

import app.core.ParamsHolder;
import app.db.CrossProcessLock;
import app.db.SessionHolder;
import app.util.AppHelpers;

import control.Instance;

import dispatch.CrashMarkerStore;

import java.util.concurrent.Callable;

import transition.TransitionOptions;

public final class TransitionTask implements Callable {
    public final AppHelpers guard;
    public final CrashMarkerStore context;
    public final CrossProcessLock machine;
    public final Object command;
    public final ParamsHolder table;
    public boolean transitioned;
    public final Instance fromState;
    public final Instance toState;

    public TransitionTask(CrossProcessLock machine, CrashMarkerStore context, AppHelpers guard, ParamsHolder table, Instance fromState, Instance toState, Object command, TransitionOptions template) {
        this.machine = machine;
        this.guard = guard;
        this.context = context;
        this.table = table;
        this.fromState = fromState;
        this.toState = toState;
        this.command = command;
    }

    /**
     * Gets or creates the target Instance for cls from the machine and delivers the data from
     * toState to that target. Null data is replaced by a SessionHolder(12, toState).
     */
    public final void dispatch(Object data, Class<?> cls) {
        Instance target = this.machine.getOrCreate(cls);
        Instance current = this.toState;
        Object data2 = data != null ? data : new SessionHolder(12, current);
        // equals runs on the data, so the data type's own equality decides whether transitioned is
        // set.
        if (data2.equals(this.command)) {
            this.transitioned = true;
        }
        this.context.deliver(current, target, data2, null);
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Instance from = this.fromState;
        // When fromState is set and differsFrom reports true, the task logs at info level and
        // returns null without handling the command. A null fromState skips this check.
        if (from != null && this.machine.differsFrom(from)) {
            Log.i("stateside",
                    String.format("Machine was already transitioned to control state [%s], cancelling transition from [%s] to [%s] and command [%s]",
                    (Instance) this.machine.key, this.fromState, this.toState, this.command));
            return null;
        }
        CrossProcessLock machine = this.machine;
        // With a null current key the command is never delivered, and null is returned after an
        // error log.
        if ((Instance) machine.key == null) {
            Log.e("stateside", String.format("Current control state is null, not delivering command [%s]", this.command));
            return null;
        }
        if (machine.differsFrom(this.toState)) {
            CrossProcessLock lock = this.machine;
            Instance previous = (Instance) lock.key;
            Instance next = this.toState;
            // The key write synchronizes on the CrossProcessLock object itself.
            synchronized (lock) {
                lock.key = next;
            }
            Log.i("stateside", String.format("Machine was transitioned from control state [%s] to [%s]", previous, this.toState));
        }
        // getClass throws NullPointerException here if guard is null, before any handling starts.
        this.guard.getClass();
        try {
            return this.toState.handle(this, this.command);
        } catch (Exception e) {
            // A ClassCastException gets an extra error log naming the command's class, then goes
            // through the rethrow below.
            if (e instanceof ClassCastException) {
                Log.e("stateside",
                        "ClassCastException, a possible cause is an unexpected command type, actual command type is "
                        .concat(this.command.getClass().getName()));
            }
            // Runtime exceptions are rethrown unchanged, and checked ones are wrapped in
            // RuntimeException, so call never throws a checked exception.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw new RuntimeException(e);
        } finally {
            this.guard.getClass();
        }
    }
}
