// Stands in for Hilt's application-context module (made-up name): carries the application's
// context into the component.
package app.tasks;

import android.content.Context;

public final class TaskBootstrap {
    public final Context context;

    public TaskBootstrap(Context context) {
        this.context = context;
    }
}
