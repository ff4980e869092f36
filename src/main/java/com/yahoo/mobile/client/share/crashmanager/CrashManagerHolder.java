package com.yahoo.mobile.client.share.crashmanager;

/**
 * A helper class that keeps an instance of the YCrash manager.
 */
public abstract class CrashManagerHolder
{
    /**
     * The global instance of the YCrash manager.
     */
    public static final YCrashManager instance;

    static {
        // Built once during class initialization. Every field starts empty and initialized stays
        // false until setup.
        final YCrashManager manager = new YCrashManager();
        manager.application = null;
        manager.config = null;
        manager.metadata = null;
        manager.reportManager = null;
        manager.callback = null;
        manager.breadcrumbs = null;
        manager.started = false;
        instance = manager;
    }
}
