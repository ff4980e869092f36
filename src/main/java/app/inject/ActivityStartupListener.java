/*
 * Injects services into a MainActivity the first time its startup callback fires. onStartup
 * reaches the AppComponent through the activity's generated component and copies one instance from
 * each of eight provider bindings into the activity's fields.
 */
package app.inject;

import com.yahoo.launcher.MainActivity;

import activity.ActivityResultHost;

import startup.StartupCallback;

import app.navigation.routes.ScreenEventBus;

import app.referrer.ReferrerDependencies;

import app.activityresult.ActivityResultHelper;

import app.activityresult.ComponentActivityRegister;

import app.activityresult.legacy.ActivityResultHelperLegacy;

import permission.PermissionRequest;

import app.media.MediaAccessManager;

import app.widget3.LifecycleAppWidgetHost;

public final class ActivityStartupListener implements StartupCallback {
    /**
     * The activity whose fields are filled in; it also carries the started flag that guards the
     * injection.
     */
    public final MainActivity activity;

    public ActivityStartupListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    // Injects the activity's dependencies once, on its first startup.
    @Override
    public final void onStartup(ActivityResultHost activityResultHost) {
        MainActivity mainActivity = this.activity;
        // The flag is set before any provider is read, so every later call returns at once and
        // leaves the stored instances in place.
        if (!mainActivity.started) {
            mainActivity.started = true;
            // The generated component must be a FeatureFlagRegistry, which holds the AppComponent;
            // any other type fails this cast with a ClassCastException.
            AppComponent component = ((FeatureFlagRegistry) (GridItemModel) mainActivity.generatedComponent()).component;
            mainActivity.mutableComponentActivityRegister = (ComponentActivityRegister) component.componentActivityRegisterProvider.get();
            mainActivity.mutableRequestPermissionHelper = (PermissionRequest) component.permissionRequestProvider.get();
            mainActivity.mutableActivityResultHelper = (ActivityResultHelper) component.activityResultHelperProvider.get();
            mainActivity.mutableActivityResultHelperLegacy = (ActivityResultHelperLegacy) component.activityResultHelperLegacyProvider.get();
            mainActivity.requestPhotosHelper = (MediaAccessManager) component.mediaAccessManagerProvider.get();
            mainActivity.yahooAppWidgetHost = (LifecycleAppWidgetHost) component.lifecycleAppWidgetHostProvider.get();
            mainActivity.screenEventBus = (ScreenEventBus) component.eventBus.get();
            mainActivity.installReferrerManager = (ReferrerDependencies) component.referrerDependenciesProvider.get();
        }
    }
}
