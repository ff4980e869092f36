/*
 * Captures crash-context state once by reading values out of CrashContext's shared buffer and
 * turning stored integer codes into readable strings for app state, orientation, network state and
 * network type. Strings come through context.readString and custom tags through context.getTags.
 * Numbers are read with absolute ByteBuffer gets at fixed offsets, which leave the buffer position
 * untouched. Unrecognized orientation, network state and network type codes fall back to their
 * decimal text rather than failing.
 */
package com.yahoo.mobile.client.share.crashmanager;

import android.content.res.Configuration;
import android.net.NetworkInfo;

import enums.HashCombiner;

import java.nio.ByteBuffer;
import java.util.HashMap;

/** Immutable public struct containing all application state context information */
public final class ContextSnapshot {

  public final String installerName;
  public final String username;
  public final long startTime;
  public final int instantApp;
  public final int pid;
  public final String releaseName;

  public final String appState;
  public final HashMap customData;

  public final String networkType;
  public final String networkState;
  public final int versionCode;

  public final String operatorName;
  public final String locale;
  public final String orientation;
  public final long freeStorage;
  public final long totalStorage;
  public final long totalMemory;
  public final long usedMemory;
  public final long vmPeak;
  public final long vmRss;
  public final long vmSize;

  /**
   * Every value is read from the shared buffer at fixed CrashContext offsets. Only the username
   * read holds the context lock.
   */
  public ContextSnapshot(CrashContext context) {
    this.installerName = context.readString(CrashContext.HEADER_SIZE);
    final ByteBuffer buffer = context.buffer;
    this.instantApp = buffer.getInt(CrashContext.INSTANT_APP_FLAG);
    this.pid = buffer.getInt(CrashContext.PROCESS_ID);
    this.releaseName = context.readString(CrashContext.RELEASE_NAME);
    this.startTime = buffer.getLong(CrashContext.START_TIME);

    String appState;
    // The stored int indexes the array from HashCombiner.values(4), so a value outside its bounds
    // throws ArrayIndexOutOfBoundsException; case 4 leaves appState null.
    switch (HashCombiner.values(4)[buffer.getInt(CrashContext.DEVICE_INFO)]) {
      case 1:
        appState = "background";
        break;
      case 2:
        appState = "inactive";
        break;
      case 3:
        appState = "active";
        break;
      case 4:
        appState = null;
        break;
      default:
        throw new NullPointerException();
    }
    this.appState = appState;
    this.versionCode = buffer.getInt(CrashContext.VERSION_CODE);

    this.operatorName = context.readString(CrashContext.OPERATOR_NAME);
    this.locale = context.readString(CrashContext.LOCALE_NAME);

    final int orientationValue = buffer.getInt(CrashContext.ORIENTATION);
    String orientationName;
    // Named orientations map to words, ORIENTATION_UNDEFINED maps to an empty string and any other
    // value maps to its digits, e.g. 7 becomes "7".
    switch (orientationValue) {
      case Configuration.ORIENTATION_SQUARE:
        orientationName = "square";
        break;
      case Configuration.ORIENTATION_LANDSCAPE:
        orientationName = "landscape";
        break;
      case Configuration.ORIENTATION_PORTRAIT:
        orientationName = "portrait";
        break;
      case Configuration.ORIENTATION_UNDEFINED:
        orientationName = "";
        break;
      default:
        orientationName = Integer.toString(orientationValue);
        break;
    }
    this.orientation = orientationName;
    this.freeStorage = buffer.getLong(CrashContext.AVAILABLE_STORAGE);
    this.totalStorage = buffer.getLong(CrashContext.TOTAL_STORAGE);
    this.totalMemory = buffer.getLong(CrashContext.TOTAL_MEMORY);
    this.usedMemory = buffer.getLong(CrashContext.USED_MEMORY);
    this.vmPeak = buffer.getLong(CrashContext.VM_PEAK);
    this.vmRss = buffer.getLong(CrashContext.VM_RSS);
    this.vmSize = buffer.getLong(CrashContext.VM_SIZE);

    // -2 marks an unknown network, -1 an offline one
    final int connectivityState = buffer.getInt(CrashContext.CONNECTIVITY_STATE);
    String networkState;
    switch (connectivityState) {
      case -2:
        networkState = "unknown";
        break;
      case -1:
        networkState = "offline";
        break;
      default:
        NetworkInfo.State[] values = NetworkInfo.State.values();
        // Other codes index NetworkInfo.State by ordinal, e.g. 1 gives "CONNECTED"; values below
        // -2 or past the last constant become decimal text, e.g. -5 gives "-5".
        if (connectivityState >= 0 && connectivityState < values.length) {
          networkState = values[connectivityState].name();
        } else {
          networkState = Integer.toString(connectivityState);
        }
        break;
    }
    this.networkState = networkState;

    final int connectivityType = buffer.getInt(CrashContext.CONNECTIVITY_TYPE);
    String networkType;
    switch (connectivityType) {
      case -2:
        networkType = "unknown";
        break;
      case -1:
        networkType = "offline";
        break;
      default:
        // Codes other than -2 and -1 are looked up in ErrorCodeNames.names; when no name is found,
        // the decimal code is used instead.
        String name = (String) ErrorCodeNames.names.get(connectivityType);
        if (name != null) networkType = name;
        else networkType = Integer.toString(connectivityType);
    }
    this.networkType = networkType;
    String username;
    synchronized (context) {
      username = context.readString(CrashContext.USERNAME);
    }
    this.username = username;
    // customData comes from context.getTags and is read after the lock on the context has been
    // released.
    this.customData = context.getTags();
  }
}
