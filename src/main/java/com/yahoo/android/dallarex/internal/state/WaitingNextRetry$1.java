/*
 * TimerTask that, when its timer fires, sends the stored target back into Fetching through the
 * saved TransitionTask, running on the Timer's own thread.
 */
package com.yahoo.android.dallarex.internal.state;

import app.statemachine.TransitionTask;

import java.util.TimerTask;

class WaitingNextRetry$1 extends TimerTask {
    public final TransitionTask context;
    public final Object target;

    public WaitingNextRetry$1(TransitionTask transitionTask, Object obj) {
        this.context = transitionTask;
        this.target = obj;
    }

    @Override
    public final void run() {
        this.context.dispatch(this.target, Fetching.class);
    }
}
