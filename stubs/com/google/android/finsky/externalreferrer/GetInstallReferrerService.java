// Stands in for the app store's install-referrer service: keeps the referrer each package was
// installed with (recorded through record) and answers the install-referrer library's query.
package com.google.android.finsky.externalreferrer;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import java.util.HashMap;
import java.util.Map;

public final class GetInstallReferrerService extends Service {
    private static final Map<String, Bundle> referrers = new HashMap<>();

    /** Records the referrer that [packageName] was installed from. */
    public static synchronized void record(String packageName, String referrer, long clickSeconds, long installBeginSeconds, boolean instant) {
        Bundle details = new Bundle();
        details.putString("install_referrer", referrer);
        details.putLong("referrer_click_timestamp_seconds", clickSeconds);
        details.putLong("install_begin_timestamp_seconds", installBeginSeconds);
        details.putBoolean("google_play_instant", instant);
        referrers.put(packageName, details);
    }

    private static synchronized Bundle lookup(String packageName) {
        Bundle details = referrers.get(packageName);
        return details == null ? new Bundle() : new Bundle(details);
    }

    private final IGetInstallReferrerService.Stub binder = new IGetInstallReferrerService.Stub() {
        @Override
        public Bundle c(Bundle request) {
            return lookup(request.getString("package_name"));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
