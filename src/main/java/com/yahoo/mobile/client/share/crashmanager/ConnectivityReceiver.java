/*
 * On each received intent, reads the active network from the ConnectivityManager given at
 * construction and passes it to the CrashContextHelper's sendConnectivityUpdate. The intent's
 * contents and the context are not read.
 */
package com.yahoo.mobile.client.share.crashmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import app.util2.CrashUtils;

/**
 * Re-reads the active network on every connectivity broadcast. Failures are logged and not
 * rethrown.
 */
public final class ConnectivityReceiver extends BroadcastReceiver
{
    public final CrashContextHelper helper;
    public final ConnectivityManager connectivityManager;

    public ConnectivityReceiver(
            final CrashContextHelper helper,
            final ConnectivityManager connectivityManager)
    {
        this.helper = helper;
        this.connectivityManager = connectivityManager;
    }

    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        try {
            // getActiveNetworkInfo returns null when no network is active, and that null reaches
            // the helper unchanged.
            helper.sendConnectivityUpdate(connectivityManager.getActiveNetworkInfo());
        }
        catch (final RuntimeException ex) {
            CrashUtils.logException(ex, "in YCrashContextHelper.onReceive");
        }
    }
}
