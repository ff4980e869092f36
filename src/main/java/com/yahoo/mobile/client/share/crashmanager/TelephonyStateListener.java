/*
 * On each service-state change, reads the current network operator name and hands it to the
 * helper, which stores it in the crash context when carrier names are included. Failures,
 * including an exception from the telephony manager, are logged rather than thrown.
 */
package com.yahoo.mobile.client.share.crashmanager;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import app.util2.CrashUtils;

public final class TelephonyStateListener extends PhoneStateListener
{
    public final CrashContextHelper helper;
    public final TelephonyManager telephonyManager;

    public TelephonyStateListener(
            final CrashContextHelper helper,
            final TelephonyManager telephonyManager)
    {
        this.helper = helper;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public void onServiceStateChanged(final ServiceState state)
    {
        try {
            helper.sendOperatorNameUpdate(telephonyManager.getNetworkOperatorName());
        }
        catch (final RuntimeException ex) {
            CrashUtils.logException(ex, "in YCrashContextHelper.onServiceStateChanged");
        }
    }
}
