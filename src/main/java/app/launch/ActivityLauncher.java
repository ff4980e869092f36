/*
 * Holds an intent, a target and a request code, and starts the activity for result when redirect
 * runs. The target is cast to an Activity when mode is 0 and to a Fragment otherwise, and a null
 * intent makes redirect do nothing.
 */
package app.launch;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public final class ActivityLauncher extends ThemeContinuation {
    // 0 starts from an Activity, any other value from a Fragment.
    public final int mode;
    public final Intent intent;
    /**
     * Must match mode, or the cast in redirect throws ClassCastException.
     */
    public final Object target;
    public final int requestCode;

    @Override
    public final void redirect() {
        switch (this.mode) {
            case 0: {
                Intent intent = this.intent;
                if (intent != null) {
                    ((Activity) this.target).startActivityForResult(intent, this.requestCode);
                }
                return;
            }
            default: {
                Intent intent2 = this.intent;
                if (intent2 != null) {
                    ((Fragment) this.target).startActivityForResult(intent2, this.requestCode);
                }
            }
        }
    }

    public ActivityLauncher(Intent intent, Object obj, int requestCode, int mode) {
        super();
        this.mode = mode;
        this.intent = intent;
        this.target = obj;
        this.requestCode = requestCode;
    }
}
