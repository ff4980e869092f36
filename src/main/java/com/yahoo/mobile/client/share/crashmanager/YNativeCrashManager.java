/*
 * Loads a native crash-handling library once, then hands it the report directory, two breadcrumb
 * buffers and the unwind flag. init is synchronized and runs the load-then-setup sequence only
 * while the status is UNINITIALIZED, so after a failure the status stays DISABLED and later init
 * calls return false without retrying. induceNativeCrashForTesting requires the full setup to have
 * succeeded, while cpuArch requires only that the library loaded.
 */
package com.yahoo.mobile.client.share.crashmanager;

import android.app.Application;

import app.util2.CrashUtils;
import app.util2.DesktopStateLoaded;

import java.nio.Buffer;

class YNativeCrashManager {

  private static final String DEFAULT_NATIVE_LIBRARIES[] = {"yahoo_crashmanager"};

  public YNativeCrashManager() {}

  public static String cpuArch() {
    return sIsNativeLoaded ? nativeCpuArch() : null;
  }

  public static void induceNativeCrashForTesting() {
    if (isNativeEnabled()) nativeInduceCrash();
  }

  public static synchronized boolean init(
      Application app,
      YCrashManagerConfig.FrozenConfig config,
      Buffer breadcrumbs1,
      Buffer breadcrumbs2) {
    if (sNativeStatus == ManagerState.UNINITIALIZED) {
      // Short-circuit evaluation means the DesktopStateLoaded fallback runs only when
      // System.loadLibrary threw.
      sIsNativeLoaded = loadLibrary() || loadLibraryWorkaround(app);
      // Setup is attempted only after a successful load; a false result or a caught exception
      // leaves native reporting DISABLED for good.
      if (sIsNativeLoaded
          && setUpBreakpad(
              config.reportDir.getAbsolutePath(),
              breadcrumbs1,
              breadcrumbs2,
              config.enableNativeUnwind)) {
        sNativeStatus = ManagerState.ENABLED;
      } else {
        sNativeStatus = ManagerState.DISABLED;
      }
    }
    return sNativeStatus == ManagerState.ENABLED;
  }

  public static boolean isNativeEnabled() {
    return sNativeStatus == ManagerState.ENABLED;
  }

  private static native boolean nativeSetUpBreakpad(
      String path,
      Buffer breadcrumbs1,
      Buffer breadcrumbs2,
      boolean enableNativeUnwind);

  private static native void nativeInduceCrash();

  private static native String nativeCpuArch();

  private static boolean setUpBreakpad(
      String path,
      Buffer breadcrumbs1,
      Buffer breadcrumbs2,
      boolean enableNativeUnwind) {
    try {
      return nativeSetUpBreakpad(path, breadcrumbs1, breadcrumbs2, enableNativeUnwind);
    } catch (LinkageError e) {
      CrashUtils.logException(e, "in YNativeCrashManager.setUpBreakpad");
    } catch (RuntimeException e) {
      CrashUtils.logException(e, "in YNativeCrashManager.setUpBreakpad");
    }
    return false;
  }

  private static boolean loadLibrary() {
    try {
      // Only the first name is loaded here, while the fallback receives the whole array.
      System.loadLibrary(sNativeLibraries[0]);
      return true;
    } catch (UnsatisfiedLinkError e) {
      CrashUtils.logException(e, "in YNativeCrashManager.loadLibrary");
    }
    return false;
  }

  private static boolean loadLibraryWorkaround(Application app) {
    try {
      DesktopStateLoaded.loadLibraries(app, sNativeLibraries);
      return true;
    } catch (UnsatisfiedLinkError e) {
      CrashUtils.logException(e, "in YNativeCrashManager.loadLibraryWorkaround");
    }
    return false;
  }

  private static ManagerState sNativeStatus = ManagerState.UNINITIALIZED;
  private static String sNativeLibraries[] = DEFAULT_NATIVE_LIBRARIES;
  private static boolean sIsNativeLoaded = false;
}
