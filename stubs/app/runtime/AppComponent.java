// Stands in for an R8-outlined API helper (made-up name): hands back the options it is given as ActivityOptions.
package app.runtime;

import android.app.ActivityOptions;

public final class AppComponent {
    private AppComponent() {
    }

    public static ActivityOptions toActivityOptions(ActivityOptions options) {
        return options;
    }
}
