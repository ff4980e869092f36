// Stands in for Play services' measurement event listener in the argument order the analytics
// connector's listeners take it (made-up name): hears each logged event with its time, params,
// origin and name.
package app.tasks;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(long timestampInMillis, Bundle params, String origin, String name);
}
