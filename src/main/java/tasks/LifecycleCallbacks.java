/*
 * Passes activity lifecycle changes on as small state codes through one callback object whose
 * behaviour is picked by kind. Only kind 2 acts, handing each code with its target to
 * CrashContextHelper, so any other kind ignores every event. Created, save-state and destroyed
 * events send nothing for any kind.
 */
package tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.yahoo.mobile.client.share.crashmanager.CrashContextHelper;

/**
 * Activity lifecycle callbacks; kind 2 reports started (1), resumed (2), paused (3) and stopped
 * (4) to the crash context helper.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    public final Object target;

    public LifecycleCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The target is cast only on the kind 2 branch, so it has to be a CrashContextHelper whenever
     * kind is 2; with any other kind it is never read.
     */
    private void send(int state) {
        if (kind == 2) {
            CrashContextHelper.sendActivityLifecycleUpdate((CrashContextHelper) target, state);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        send(1);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        send(2);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        send(3);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        send(4);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
