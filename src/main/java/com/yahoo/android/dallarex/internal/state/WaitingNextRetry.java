/*
 * Schedules the next fetch attempt with growing delays, or ends the run once the backoff stages
 * run out. handle advances the RetryState kept in ConfigClientState.callback and maps its stage to
 * a delay in seconds. It then replaces the metadata's Timer with one that runs a
 * WaitingNextRetry$1, and tags the request's reasonCode with the retry number. Starting clears
 * callback, which is what restarts the sequence.
 */
package com.yahoo.android.dallarex.internal.state;

import retry.RetryState;

import control.Instance;

import app.statemachine.TransitionTask;

import dallarex.fetch.BaseFetch;

import com.yahoo.android.dallarex.internal.ConfigClientState;
import com.yahoo.android.dallarex.internal.DallaRexMetadata;

import java.util.Timer;

import app.core.ParamsHolder;

import enums.HashCombiner;

public class WaitingNextRetry implements Instance {
    /**
     * Retry number for the reasonCode suffix, kept on this instance between entries and reset to 1
     * only when a new backoff sequence begins.
     */
    public int retryCount = 1;

    @Override
    public final Object handle(TransitionTask transitionTask, Object obj) {
        if (!(obj instanceof ConfigClientState)) {
            return null;
        }
        ConfigClientState configClientState = (ConfigClientState) ConfigClientState.class.cast(obj);
        final WaitingNextRetry$1 waitingNextRetry$1 = new WaitingNextRetry$1(transitionTask, obj);
        // A null callback starts at the first element of HashCombiner.values(5); otherwise the
        // stage moves to the next element and stays at the last one.
        if (configClientState.callback == null) {
            configClientState.callback = new RetryState(HashCombiner.values(5)[0]);
            this.retryCount = 1;
        } else {
            configClientState.callback = new RetryState(HashCombiner.ordinal(configClientState.callback.stage) != HashCombiner.values(5).length + (-1) ? HashCombiner.values(5)[HashCombiner.ordinal(configClientState.callback.stage) + 1] : configClientState.callback.stage);
        }
        // Stage 5 ends retrying: the run goes to Done and no timer is scheduled.
        if (configClientState.callback.stage == 5) {
            transitionTask.dispatch(configClientState, Done.class);
            return null;
        }
        ParamsHolder paramsHolder = transitionTask.table;
        DallaRexMetadata dallaRexMetadata = (DallaRexMetadata) paramsHolder.entries.get(DallaRexMetadata.class.getName());
        RetryState retryState = configClientState.callback;
        int i = 0;
        // Delay per stage in seconds: 1 gives 10, 2 gives 30, 3 gives 180 and 4 gives 1800. Any
        // other stage reaches throw null, which raises NullPointerException.
        switch (retryState.stage) {
            case 1:
                i = 10;
                break;
            case 2:
                i = 30;
                break;
            case 3:
                i = 180;
                break;
            case 4:
                i = 1800;
                break;
            case 5:
                break;
            default:
                throw null;
        }
        // The delay counts from baseTime in epoch seconds, not from now: with baseTime 1000, a
        // current time of 1002 s and stage 2, (30 + 1000 - 1002) * 1000 = 28000 ms.
        long j = (i + retryState.baseTime - (int) (System.currentTimeMillis() / 1000L)) * 1000L;
        synchronized (dallaRexMetadata) {
            synchronized (dallaRexMetadata.timerLock) {
                // Each retry cancels the previous Timer and creates a new Timer thread, which
                // replaces the reference cancelTimer acts on.
                dallaRexMetadata.cancelTimer();
                dallaRexMetadata.timer = new Timer("retry-scheduler");
                dallaRexMetadata.timer.schedule(waitingNextRetry$1, j);
            }
        }
        BaseFetch baseFetch = configClientState.request;
        String str = baseFetch.reasonCode;
        // The first retry appends _retry_1; later ones replace the last character with the count,
        // so _retry_1 becomes _retry_2.
        if (!str.contains("retry")) {
            baseFetch.reasonCode = str + "_retry_" + this.retryCount;
            this.retryCount++;
        } else {
            baseFetch.reasonCode = str.substring(0, str.length() - 1) + this.retryCount;
            this.retryCount++;
        }
        return null;
    }

    public final String toString() {
        return "WAITING_NEXT_RETRY";
    }
}
