/*
 * Forwards every configuration change the platform reports to the shared CrashContextHelper, which
 * records locale and orientation in the crash context; low-memory callbacks are accepted and
 * ignored.
 */
package com.yahoo.mobile.client.share.crashmanager;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public final class ConfigurationListener implements ComponentCallbacks
{
    public final CrashContextHelper helper;

    public ConfigurationListener(final CrashContextHelper helper)
    {
        this.helper = helper;
    }

    @Override
    public void onConfigurationChanged(final Configuration config)
    {
        helper.sendConfigurationUpdate(config);
    }

    @Override
    public void onLowMemory()
    {}
}
