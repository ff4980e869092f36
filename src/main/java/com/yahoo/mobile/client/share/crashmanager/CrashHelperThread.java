/*
 * A HandlerThread whose onLooperPrepared runs on the new thread once its looper exists, so the
 * receivers and listeners registered there deliver on it. It starts connectivity updates,
 * telephony updates only when telephonyEnabled, and configuration updates, each in its own try, so
 * a failure in one, including a NoSuchMethodError, is logged and the rest still start.
 */
package com.yahoo.mobile.client.share.crashmanager;

import android.os.HandlerThread;

import app.util2.CrashUtils;

public final class CrashHelperThread extends HandlerThread
{
    public final CrashContextHelper helper;
    public final boolean telephonyEnabled;

    public CrashHelperThread(final CrashContextHelper helper, final boolean telephonyEnabled)
    {
        super("YCrashContextHelperThread");
        this.helper = helper;
        this.telephonyEnabled = telephonyEnabled;
    }

    @Override
    public void onLooperPrepared()
    {
        final CrashContextHelper helper = this.helper;

        try {
            CrashContextHelper.startConnectivityUpdates(helper);
        }
        catch (final RuntimeException | NoSuchMethodError ex) {
            CrashUtils.logException(ex, "in YCrashContextHelper.startConnectivityUpdates");
        }

        if (telephonyEnabled) {
            try {
                CrashContextHelper.startTelephonyUpdates(helper);
            }
            catch (final RuntimeException | NoSuchMethodError ex) {
                CrashUtils.logException(ex, "in YCrashContextHelper.startTelephonyUpdates");
            }
        }

        try {
            CrashContextHelper.startConfigurationUpdates(helper);
        }
        catch (final RuntimeException | NoSuchMethodError ex) {
            CrashUtils.logException(ex, "in YCrashContextHelper.startConfigurationUpdates");
        }
    }
}
