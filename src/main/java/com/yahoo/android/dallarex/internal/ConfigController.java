/*
 * Keeps the live property map and republishes it as a ConfigSnapshot. applyConfig swaps in new
 * values and resets the update queue and the Timer under lock, then calls notifyListeners and
 * refreshTask.scheduleNext. ConfigRefreshTask's run repeats that notify-then-schedule pair.
 * notifyListeners copies each holder's current value into a snapshot, stores it on
 * client.activeConfig, and posts a ConfigTask when an SDK instance exists.
 */
package com.yahoo.android.dallarex.internal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.concurrent.PriorityBlockingQueue;

import app.color.ColorSpaceKey;
import app.snapshot.ConfigSnapshot;

/**
 * Holds the current property values and publishes snapshots of them.
 */
public final class ConfigController {
    public HashMap propertyValues;
    public PriorityBlockingQueue updateQueue;
    public HashMap experimentsMetaInfo;
    public String logString;
    public ActiveConfigSet client;
    public ColorSpaceKey refreshTask;
    /**
     * Volatile so the check in applyConfig sees writes made on another thread. It stays false
     * until the first applyConfig call that gets past the silent check.
     */
    public volatile boolean started;
    public Timer timer;
    /**
     * Guards propertyValues, updateQueue and the timer swap. notifyListeners takes it again while
     * applyConfig holds it, which works because Java monitors are reentrant.
     */
    public Object lock;

    public final void applyConfig(HashMap newValues, HashMap newMetaInfo, List queueItems, String newLogString, boolean silent) {
        if (newValues == null) {
            return;
        }
        synchronized (this.lock) {
            // Once started, a silent call changes nothing. A silent first call installs values and
            // schedules refreshes, but it keeps the old meta info and log string and does not
            // notify.
            if (!silent || !this.started) {
                this.updateQueue.clear();
                this.timer.cancel();
                // A cancelled java.util.Timer rejects new tasks, so later scheduling needs a fresh
                // one.
                this.timer = new Timer();
                if (queueItems != null) {
                    this.updateQueue.addAll(queueItems);
                }
                this.propertyValues = newValues;
                if (!silent) {
                    if (newMetaInfo != null) {
                        this.experimentsMetaInfo = newMetaInfo;
                    }
                    if (newLogString != null) {
                        this.logString = newLogString;
                    }
                    notifyListeners();
                }
                this.refreshTask.scheduleNext();
                this.started = true;
            }
        }
    }

    /**
     * Reduces each ConfigValueHolder to its current value under the lock and publishes the result
     * as a new snapshot. Meta info and log string are read before taking the lock, and null keys
     * are skipped.
     */
    public final void notifyListeners() {
        ActiveConfigSet activeConfigSet = this.client;
        HashMap metaInfo = this.experimentsMetaInfo;
        String log = this.logString;
        HashMap values = new HashMap<>();
        ConfigSnapshot snapshot;
        synchronized (this.lock) {
            for (Map.Entry entry : (Set<Map.Entry>) this.propertyValues.entrySet()) {
                PropertyKey propertyKey = (PropertyKey) entry.getKey();
                Object value = ((ConfigValueHolder) entry.getValue()).getValue();
                if (propertyKey != null) {
                    values.put(propertyKey, value);
                }
            }
            snapshot = new ConfigSnapshot(values, metaInfo, log);
        }
        activeConfigSet.activeConfig = snapshot;
        // activeConfig is updated either way; the ConfigTask is posted only when
        // DallaRexSdk.sInstance is set.
        if (DallaRexSdk.sInstance != null) {
            DallaRexSdk sdk = DallaRexSdk.sInstance;
            sdk.mainHandler.post(new ConfigTask(sdk, 6));
        }
    }
}
