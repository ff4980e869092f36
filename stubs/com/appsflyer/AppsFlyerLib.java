// Stands in for the AppsFlyer SDK: one instance per process that keeps its dev key and the events
// logged after start on this device (nothing is sent).
package com.appsflyer;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public String devKey;
    public AppsFlyerConversionListener conversionListener;
    public boolean started;
    /** Logged events, each as its name and values. */
    public final List<Map.Entry<String, Map<String, Object>>> events = new ArrayList<>();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        this.conversionListener = listener;
        return this;
    }

    public void start(Context context) {
        if (devKey != null) started = true;
    }

    public void logEvent(Context context, String name, Map<String, Object> values) {
        if (started) events.add(new java.util.AbstractMap.SimpleImmutableEntry<>(name, values));
    }
}
