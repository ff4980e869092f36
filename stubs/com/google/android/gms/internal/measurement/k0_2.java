// Stands in for Play services' measurement service (obfuscated name): runs each task it is
// handed and keeps the logged events and user properties on this device.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public class k0_2 {
    /** Count of locally made event ids. */
    public int f;
    /** Logged events; each holds "origin", "name" and "params". */
    public final List<Bundle> events = new ArrayList<>();
    public final Bundle userProperties = new Bundle();

    public void b(Runnable task) {
        task.run();
    }
}
