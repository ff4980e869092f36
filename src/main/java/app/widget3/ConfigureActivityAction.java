/*
 * Callback that starts the app widget configure activity for one widget id. It uses the activity
 * held by the owner's register and the owner's widget host, and throws if no activity is held.
 */
package app.widget3;

import android.app.ActivityOptions;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.Reference;

import app.runtime.AppComponent;
import app.runtime.GridItemModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigureActivityAction implements Function0 {
    public final AppWidgetHelper owner;
    public final int widgetId;

    public ConfigureActivityAction(AppWidgetHelper appWidgetHelper, int widgetId) {
        this.owner = appWidgetHelper;
        this.widgetId = widgetId;
    }

    @Override
    public final Object invoke() {
        androidx.activity.ComponentActivity activity;
        AppWidgetHelper appWidgetHelper = this.owner;
        // The reference itself or the object it points to may be null, and both cases end in the
        // exception below.
        Reference reference = appWidgetHelper.componentActivityRegister.getActivityRef();
        if (reference != null) {
            activity = (androidx.activity.ComponentActivity) reference.get();
        } else {
            activity = null;
        }
        if (activity == null) {
            throw new IllegalStateException("ComponentActivity is not available");
        }
        // On API 34 and above, basic activity options are converted through the app's helpers into
        // a bundle; on older versions no options bundle is passed.
        Bundle optionsBundle = Build.VERSION.SDK_INT >= 34 ? AppComponent.toActivityOptions(GridItemModel.fromOptions(ActivityOptions.makeBasic())).toBundle() : null;
        // 182342 is the request code the configure activity result comes back with.
        appWidgetHelper.appWidgetHost.startAppWidgetConfigureActivityForResult(activity, this.widgetId, 0, 182342, optionsBundle);
        return Unit.INSTANCE;
    }
}
