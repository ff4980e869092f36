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

    /** Log tag. */
    public final String a = "FA";
    /** Registered event listeners, each paired with its wrapper. */
    public final List<android.util.Pair<Object, j0_2>> e = new ArrayList<>();
    /** The remote measurement service; none on this device, so listeners are registered on the worker. */
    public Service h;

    /** The remote service's listener registration. */
    public interface Service {
        void registerOnMeasurementEventListener(j0_2 listener) throws android.os.RemoteException;
    }

    /** Listeners registered on the worker. */
    public final List<j0_2> registered = new ArrayList<>();

    public void b(Runnable task) {
        task.run();
    }
}
