// Stands in for Play services' measurement listener wrapper (obfuscated name): hands each event on
// to the app's listener.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class j0_2 {
    public final L3.b_2 listener;

    public j0_2(L3.b_2 listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestamp) {
        listener.onEvent(origin, name, params, timestamp);
    }
}
