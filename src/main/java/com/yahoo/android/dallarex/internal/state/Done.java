/*
 * Final step of a config fetch. It dispatches no further transition and always returns null. It
 * first queues a callback carrying the request guid on the SDK executor. Then, when the state's
 * bucket is active and a scope exists, it clears the scheduled-update flag and opens
 * `initialized`. It posts follow-up tasks to the main handler, wakes threads waiting on
 * `stateLock`, and queues another task when the registry is non-empty.
 */
package com.yahoo.android.dallarex.internal.state;

import app.util3.AppUtils;

import control.Instance;

import app.cookie.TaskCallback;

import app.statemachine.TransitionTask;

import com.yahoo.android.dallarex.internal.ConfigClientState;
import com.yahoo.android.dallarex.internal.DallaRexSdk;
import com.yahoo.android.dallarex.internal.ConfigTask;

public class Done implements Instance {

    @Override
    public final Object handle(TransitionTask transition, Object object) {

        if (object instanceof ConfigClientState) {
            ConfigClientState state = ConfigClientState.class.cast(object);
            if (state == null) {
                return null;
            }
            if (state.transport != null) {
                // An empty guid is sent when there is no request.
                String guid = "";
                if (state.request != null) {
                    guid = state.request.guid;
                }
                ((DallaRexSdk) state.transport.target).executor.execute(new TaskCallback(13, state.transport, guid));
            }
            if (AppUtils.isBucketActive(state)) {
                if (state.scope != null) {
                    final DallaRexSdk sdk = (DallaRexSdk) state.scope.sdk;
                    sdk.updateScheduled = false;
                    sdk.initialized.open();
                    sdk.mainHandler.post(new ConfigTask(sdk, 7));
                    // Task 1 is posted only for scopes flagged for refresh.
                    if (state.scope.refresh) {
                        sdk.mainHandler.post(new ConfigTask(sdk, 1));
                    }
                    // Wake up callers waiting for the fetch to finish
                    final Object lock = DallaRexSdk.stateLock;
                    synchronized (lock) {
                        lock.notifyAll();
                    }
                    if (DallaRexSdk.registry.size() > 0) {
                        sdk.executor.execute(new ConfigTask(sdk, 3));
                    }
                }
            }
        }

        return null;
    }

    @Override
    public final String toString() {
        return "DONE";
    }
}
