package com.yahoo.android.dallarex.internal;

import java.util.TimerTask;

import app.color.ColorSpaceKey;

/**
 * Timer task that republishes the current configuration and schedules the next run.
 */
public final class ConfigRefreshTask extends TimerTask {
    public final ColorSpaceKey owner;

    public ConfigRefreshTask(ColorSpaceKey colorSpaceKey) {
        this.owner = colorSpaceKey;
    }

    @Override
    public final void run() {
        // Listeners get the current snapshot before the next run is scheduled, which keeps the
        // timer chain going.
        ColorSpaceKey colorSpaceKey = this.owner;
        ((ConfigController) colorSpaceKey.target).notifyListeners();
        ((ConfigController) colorSpaceKey.target).refreshTask.scheduleNext();
    }
}
