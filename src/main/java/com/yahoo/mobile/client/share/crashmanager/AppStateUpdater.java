/*
 * Applies a lifecycle transition code to two counters in a shared CrashContext, then derives an
 * app-state value from them and stores it in the context buffer at DEVICE_INFO. The whole update,
 * counters and buffer write alike, runs while holding the context's monitor.
 */
package com.yahoo.mobile.client.share.crashmanager;

import app.util2.CrashUtils;

import enums.HashCombiner;

public final class AppStateUpdater {

  public final CrashContext context;

  public AppStateUpdater(CrashContext context) {
    this.context = context;
  }

  public final void updateAppState(int flags) {

    synchronized (context) {
      // Started, resumed, paused, stopped
      switch (HashCombiner.ordinal(flags)) {
        case 0:
          ++context.reserved;
          break;
        case 1:
          ++context.pendingFlags;
          break;
        case 2:
          // Counters never drop below zero; an unmatched decrement is only logged at level 5.
          if (context.pendingFlags > 0) --context.pendingFlags;
          else CrashUtils.log("YCrashContext.updateAppState PAUSED not expected", 5);
          break;
        case 3:
          if (context.reserved > 0) {
            --context.reserved;
          } else {
            CrashUtils.log("YCrashContext.updateAppState STOPPED not expected", 5);
          }
          break;
      }
      int appState;
      // A positive pendingFlags wins whatever reserved holds; otherwise reserved chooses, e.g.
      // pendingFlags 0 with reserved 2 stores HashCombiner.ordinal(2).
      if (context.pendingFlags <= 0) {
        appState = context.reserved <= 0 ? HashCombiner.ordinal(1) : HashCombiner.ordinal(2);
      } else {
        appState = HashCombiner.ordinal(3);
      }
      context.buffer.putInt(CrashContext.DEVICE_INFO, appState);
    }
  }
}
