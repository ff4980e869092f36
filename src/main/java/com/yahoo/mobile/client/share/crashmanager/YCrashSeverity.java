/*
 * Five severities ordered by numeric level in steps of ten, each with a lowercase name. fromLevel
 * maps back only exact levels and throws IllegalArgumentException otherwise, e.g. 25 is rejected.
 */
package com.yahoo.mobile.client.share.crashmanager;

import com.google.android.gms.internal.measurement.E0_2;

public enum YCrashSeverity {
  DEBUG(10, "debug"),
  INFO(20, "info"),
  WARNING(30, "warning"),
  ERROR(40, "error"),
  FATAL(50, "fatal");

  public static YCrashSeverity fromLevel(int level) {
    switch (level) {
      case 10:
        return DEBUG;
      case 20:
        return INFO;
      case 30:
        return WARNING;
      case 40:
        return ERROR;
      case 50:
        return FATAL;
      default:
        throw new IllegalArgumentException(E0_2.n(level, "Invalid level: "));
    }
  }

  public boolean isFatal() {
    // Compares numeric levels, so among the five constants only FATAL, at 50, counts as fatal.
    return level >= FATAL.level;
  }

  public int level() {
    return level;
  }

  public String levelName() {
    return name;
  }

  public final int level;
  public final String name;

  YCrashSeverity(int level, String name) {
    this.level = level;
    this.name = name;
  }
}
