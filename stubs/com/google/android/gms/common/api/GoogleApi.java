// Stands in for Play services' GoogleApi: the base of a client of one Play services API, built on an
// activity. With no Play services process here, each call runs at once in this process against the
// client itself, and its task is finished when handed back.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public class GoogleApi<O extends Api.ApiOptions> implements HasApiKey {
    private final Context applicationContext;

    public GoogleApi(Activity activity, Api<O> api, O options, Settings settings) {
        this.applicationContext = activity.getApplicationContext();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /** Runs a read call with this client and returns the task its result completes. */
    @SuppressWarnings("unchecked")
    public Task<Object> doRead(TaskApiCall call) {
        E3.f_2 source = new E3.f_2();
        ((RemoteCall<Object, E3.f_2>) call.getRemoteCall()).accept(this, source);
        return (Task<Object>) (Task<?>) source.a;
    }

    /** How calls reach the service; only the defaults exist here. */
    public static class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();

        private Settings() {
        }
    }
}
