package com.yahoo.mobile.client.share.crashmanager;

import android.content.res.Configuration;
import android.net.NetworkInfo;

import enums.HashCombiner;

import java.nio.ByteBuffer;
import java.util.HashMap;

/** Immutable public struct containing all application state context information */
public final class ContextSnapshot {

  public final String appName;
  public final String buildConfig;
  public final long startTime;
  public final int pid;
  public final int parentPid;
  public final String processName;

  public final String appState;
  public final HashMap customData;

  public final String networkType;
  public final String networkState;
  public final int versionCode;

  public final String model;
  public final String osVersion;
  public final String orientation;
  public final long freeMemory;
  public final long totalMemory;
  public final long freeStorage;
  public final long totalStorage;
  public final long maxMemory;
  public final long appMemory;
  public final long uptime;

  /**
   * Every value is read from the shared buffer at fixed CrashContext offsets. Only the buildConfig
   * read holds the context lock.
   */
  public ContextSnapshot(CrashContext context) {
    this.appName = context.readString(CrashContext.HEADER_SIZE);
    final ByteBuffer buffer = context.buffer;
    this.pid = buffer.getInt(CrashContext.INSTANT_APP_FLAG);
    this.parentPid = buffer.getInt(CrashContext.PROCESS_ID);
    this.processName = context.readString(CrashContext.RELEASE_NAME);
    this.startTime = buffer.getLong(CrashContext.START_TIME);

    String appState;
    // A stored value outside the array's range throws ArrayIndexOutOfBoundsException. Case 4 maps
    // to a null state, and any other case throws NullPointerException.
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

    this.model = context.readString(CrashContext.OPERATOR_NAME);
    this.osVersion = context.readString(CrashContext.LOCALE_NAME);

    final int orientationValue = buffer.getInt(CrashContext.ORIENTATION);
    String orientationName;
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
        // Undefined becomes an empty string, and values not listed are kept as their number in
        // text.
        orientationName = "";
        break;
      default:
        orientationName = Integer.toString(orientationValue);
        break;
    }
    this.orientation = orientationName;
    this.freeMemory = buffer.getLong(CrashContext.AVAILABLE_MEMORY);
    this.totalMemory = buffer.getLong(CrashContext.TOTAL_MEMORY);
    this.freeStorage = buffer.getLong(CrashContext.AVAILABLE_STORAGE);
    this.totalStorage = buffer.getLong(CrashContext.TOTAL_STORAGE);
    this.maxMemory = buffer.getLong(CrashContext.BATTERY_LEVEL);
    this.appMemory = buffer.getLong(CrashContext.BATTERY_TEMPERATURE);
    this.uptime = buffer.getLong(CrashContext.UPTIME);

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
        // Non-negative values index the platform enum, so 0 becomes "CONNECTING". Out-of-range
        // values are kept as their number in text.
        NetworkInfo.State[] values = NetworkInfo.State.values();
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
        // Types with no known name are kept as their number in text.
        String name = (String) ErrorCodeNames.names.get(connectivityType);
        if (name != null) networkType = name;
        else networkType = Integer.toString(connectivityType);
    }
    this.networkType = networkType;
    String buildConfig;
    synchronized (context) {
      buildConfig = context.readString(CrashContext.USERNAME);
    }
    this.buildConfig = buildConfig;
    this.customData = context.getTags();
  }
}
