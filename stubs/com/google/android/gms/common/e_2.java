// Stands in for Play services' availability check under its shrunk name (GoogleApiAvailabilityLight): b is the
// shared instance, a the minimum services version, c(context, version) the check; it hands on to the
// GoogleApiAvailability stand-in, which answers SERVICE_MISSING on this host.
package com.google.android.gms.common;

import android.content.Context;

public class e_2 {
    public static final int a = 12451000;
    public static final e_2 b = new e_2();

    public int c(Context context, int minVersion) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}
