/*
 * Holds the Application and a configuration SDK instance, both passed to the constructor and kept
 * in final fields.
 */
package app.inject;

import com.yahoo.launcher.Application;

public final class AppDependencies {
    public final Application application;
    public final com.yahoo.android.dallarex.internal.DallaRexSdk configStore;

    public AppDependencies(Application application, com.yahoo.android.dallarex.internal.DallaRexSdk dallaRexSdk) {
        this.application = application;
        this.configStore = dallaRexSdk;
    }
}
