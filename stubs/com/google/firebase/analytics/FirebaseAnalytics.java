// Stands in for Firebase Analytics: one instance per process, logging into the local
// measurement service stand-in (k0_2) instead of sending anything.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.s0_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final k0_2 a;

    private FirebaseAnalytics(k0_2 service) {
        this.a = service;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics(new k0_2());
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        a.b(new s0_2(a, null, name, params, false));
    }
}
