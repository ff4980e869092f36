/*
 * Deferred start of an activity for result from a lifecycle fragment: redirect passes the stored
 * intent with request code 2, and does nothing when the intent is null.
 */
package app.launch;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;

public final class FragmentLauncher extends ThemeContinuation {
    public final Intent intent;
    public final LifecycleFragment fragment;

    @Override
    public final void redirect() {
        Intent intent = this.intent;
        if (intent != null) {
            this.fragment.startActivityForResult(intent, 2);
        }
    }

    public FragmentLauncher(Intent intent, LifecycleFragment lifecycleFragment) {
        super();
        this.intent = intent;
        this.fragment = lifecycleFragment;
    }
}
