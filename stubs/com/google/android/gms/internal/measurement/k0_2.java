// Stands in for Play services' measurement service (obfuscated name): runs each task it is
// handed and keeps what is logged and set on this device.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class k0_2 {
    /** Count of locally made event ids. */
    public int f;
    /** Logged events; each holds "origin", "name" and "params". */
    public final List<Bundle> events = new ArrayList<>();
    public final Bundle userProperties = new Bundle();
    public final Bundle defaultEventParameters = new Bundle();
    /** Conditional user properties by name. */
    public final Map<String, Bundle> conditionalProperties = new LinkedHashMap<>();
    public final String appInstanceId = UUID.randomUUID().toString();
    /** The app id this device's measurement is registered under; none here. */
    public String gmpAppId;
    public String currentScreenClass;
    public String currentScreenId;

    public void b(Runnable task) {
        task.run();
    }
}
