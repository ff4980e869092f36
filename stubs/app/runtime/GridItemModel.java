// Stands in for an R8-outlined API 34 helper (made-up name): lets the configure activity start from the
// widget host's pending intent by allowing background activity starts on the options.
package app.runtime;

import android.app.ActivityOptions;

public final class GridItemModel {
    private GridItemModel() {
    }

    public static ActivityOptions fromOptions(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
