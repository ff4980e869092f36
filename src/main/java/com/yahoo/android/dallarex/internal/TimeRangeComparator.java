/*
 * Orders timed values by start time, then end time, both ascending. It returns 0 only when both
 * times are equal, which gives `ConfigValueHolder`'s queue its earliest-start head.
 */
package com.yahoo.android.dallarex.internal;

import java.util.Comparator;

public final class TimeRangeComparator implements Comparator<TimedValue> {
    @Override
    public final int compare(TimedValue a, TimedValue b) {
        if (a.getStartDate() < b.getStartDate()) {
            return -1;
        }
        if (a.getStartDate() > b.getStartDate()) {
            return 1;
        }
        if (a.getEndDate() < b.getEndDate()) {
            return -1;
        }
        if (a.getEndDate() > b.getEndDate()) {
            return 1;
        }

        return 0;
    }
}
