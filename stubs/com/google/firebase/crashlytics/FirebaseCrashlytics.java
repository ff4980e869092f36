// Stands in for Firebase Crashlytics: one instance per process that keeps the log lines and
// exceptions it is given on this device (nothing is uploaded).
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public final List<String> logs = new ArrayList<>();
    public final List<Throwable> exceptions = new ArrayList<>();
    public boolean collectionEnabled;

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void log(String message) {
        if (collectionEnabled) logs.add(message);
    }

    public void recordException(Throwable throwable) {
        if (collectionEnabled) exceptions.add(throwable);
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }
}
