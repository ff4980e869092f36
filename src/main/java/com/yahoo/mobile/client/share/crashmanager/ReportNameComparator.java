/*
 * Orders report file names of the form time-level.ycmreport, first by level, optionally reversed,
 * and then by ascending time within one level. Names that don't match the pattern, or whose digits
 * overflow, fall back to plain string order.
 */
package com.yahoo.mobile.client.share.crashmanager;

import app.util2.CrashUtils;

import java.io.Serializable;
import java.util.Comparator;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReportNameComparator implements Comparator, Serializable {

  public final boolean reverseOrder;

  public ReportNameComparator(boolean reverseOrder) {
    this.reverseOrder = reverseOrder;
  }

  /**
   * Within one level, older times sort first regardless of reverseOrder, so 5-2 comes before 9-2.
   * Across levels the lower level comes first, so 5-1 comes before 5-3, or after it when reversed.
   */
  public final int compareReports(MatchResult first, MatchResult second) {
    long firstTime = Long.parseLong(first.group(1));
    long secondTime = Long.parseLong(second.group(1));
    int firstLevel = Integer.parseInt(first.group(2));
    int secondLevel = Integer.parseInt(second.group(2));
    int result = 1;
    if (firstLevel == secondLevel) {
      if (firstTime < secondTime) {
        result = -1;
      } else if (firstTime == secondTime) {
        result = 0;
      }

      return result;
    }

    long firstLevelLong = firstLevel;
    long secondLevelLong = secondLevel;
    if (firstLevelLong < secondLevelLong) {
      result = -1;
    } else if (firstLevelLong == secondLevelLong) {
      result = 0;
    }

    // When reversed, higher levels sort first
    if (this.reverseOrder) {
      result = -result;
    }

    return result;
  }

  @Override
  public final int compare(Object first, Object second) {
    String firstName = (String) first;
    String secondName = (String) second;
    Pattern pattern = ReportUtil.reportNamePattern;
    Matcher firstMatcher = pattern.matcher(firstName);
    Matcher secondMatcher = pattern.matcher(secondName);

    try {
      if (firstMatcher.matches() && secondMatcher.matches()) {
        return this.compareReports(firstMatcher.toMatchResult(), secondMatcher.toMatchResult());
      }
    } catch (IllegalStateException | NumberFormatException e) {
      CrashUtils.logException(e, "in reportNameComparator (%s, %s)", firstName, secondName);
    }

    return firstName.compareTo(secondName);
  }
}
