/*
 * Runs the config request on the calling thread and chooses the next state. A request with no
 * error goes to result handling. A failed request is logged, reported to analytics, and passed to
 * the scope's error callback when the bucket is active, then moves to the retry wait.
 */
package com.yahoo.android.dallarex.internal.state;

import app.util3.AppUtils;

import app.ui.support.HttpResponse;

import control.Instance;

import app.statemachine.TransitionTask;

import com.yahoo.android.dallarex.internal.ConfigClientState;
import com.yahoo.android.dallarex.internal.DallaRexSdk;
import com.yahoo.mobile.client.share.logging.Log;

import java.util.HashMap;

public class Fetching implements Instance {
    
    @Override
    public final Object handle(TransitionTask transitionTask, Object object) {
        if (!(object instanceof ConfigClientState)) {
            return null;
        }

        ConfigClientState state = ConfigClientState.class.cast(object);

        // `run()` must finish before `error` is read, because the branch below depends on the
        // outcome it sets.
        state.request.run();

        HttpResponse error = state.request.error;
        if (error == null) {
            transitionTask.dispatch(state, HandlingFetchResult.class);
        } else {
            Log.e("fetch error:" + error.toString());

            if (DallaRexSdk.analytics != null) {
                final HashMap totalMap = new HashMap<>();
                final int code = error.code;
                int code2;
                // The error code is sent as its negative: code 2 becomes -2, the same value the
                // result handler logs for JSON failures.
                switch (code) {
                    default: {
                        throw null;
                    }
                    case 3: {
                        code2 = -3;
                        break;
                    }
                    case 2: {
                        code2 = -2;
                        break;
                    }
                    case 1: {
                        code2 = -1;
                        break;
                    }
                }
                totalMap.put("exp_det", error.toString());
                // Elapsed time is the current time minus `state.timeoutMs`.
                DallaRexSdk.analytics.logTimedExposure(code2, System.currentTimeMillis() - state.timeoutMs, totalMap);
            }

            if (AppUtils.isBucketActive(state)) {
                if (state.scope != null) {
                    state.scope.onError(error);
                }
            }
            transitionTask.dispatch(state, WaitingNextRetry.class);
        }
        return null;
    }

    @Override
    public final String toString() {
        return "FETCHING";
    }
}
