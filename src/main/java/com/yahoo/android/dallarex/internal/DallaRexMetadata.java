/*
 * Captures the app version code, OS release and default locale at construction, and saveMetadata
 * writes them to a shared-preferences file. It also owns an optional timer, which cancelTimer
 * stops under a dedicated lock.
 */
package com.yahoo.android.dallarex.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.yahoo.mobile.client.share.logging.Log;

import java.util.HashSet;
import java.util.Locale;
import java.util.Timer;

public final class DallaRexMetadata {
    public int appVersion = 0;
    public String osVersion = "";
    public String locale = "";
    public final boolean enabled;
    public final long refreshIntervalMs;
    public final SharedPreferences preferences;
    public Timer timer;
    public final Object timerLock = new Object();

    public DallaRexMetadata(Context context) {
        new HashSet();
        new HashSet();
        this.enabled = true;
        // 3,600,000 ms is one hour.
        this.refreshIntervalMs = 3600000L;
        // Mode 4 is MODE_MULTI_PROCESS, so the file is re-read when other processes may have
        // changed it.
        this.preferences = context.getSharedPreferences("dallarex_meta", 4);
        // If the package lookup throws, the two assignments after it are skipped as well, leaving
        // the version at 0 and both strings empty.
        try {
            this.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            this.osVersion = Build.VERSION.RELEASE;
            this.locale = Locale.getDefault().toString();
        } catch (Exception e) {
            Log.c("DALLAREX", e.getMessage(), e);
        }
    }

    public final void cancelTimer() {
        // Cancels, purges and drops the timer; a second call finds it null and does nothing.
        synchronized (this.timerLock) {
            Timer timer = this.timer;
            if (timer != null) {
                timer.cancel();
                this.timer.purge();
                this.timer = null;
            }
        }
    }

    public final void saveMetadata() {
        SharedPreferences sharedPreferences = this.preferences;
        if (sharedPreferences != null) {
            // Each key is written with its own editor and applied asynchronously, so the three
            // writes are not one atomic update.
            sharedPreferences.edit().putInt("appVersion", this.appVersion).apply();
            this.preferences.edit().putString("osVersion", this.osVersion).apply();
            this.preferences.edit().putString("locale", this.locale).apply();
        }
    }
}
