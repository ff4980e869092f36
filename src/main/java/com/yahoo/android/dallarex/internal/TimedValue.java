package com.yahoo.android.dallarex.internal;

import serialization.FieldName;

/**
 * A value with an effective start and end date.
 */
public class TimedValue {
    @FieldName("mValue")
    private Object value;
    @FieldName("mEffectiveStartDate")
    private long startDate;
    @FieldName("mEffectiveEndDate")
    private long endDate;

    // Dates are given in seconds and kept in milliseconds; an invalid or expired range becomes -1
    public TimedValue(Object value, long startSeconds, long endSeconds) {
        this.value = value;
        this.startDate = startSeconds * 1000L;
        this.endDate = endSeconds * 1000L;
        // Seconds 100 and 200 become 100000 and 200000. The expiry check runs only here, so a
        // value built before its end keeps its range after that time passes.
        long currentTimeMillis = System.currentTimeMillis();
        long end = this.endDate;
        if (end < this.startDate || end < 0L || end < currentTimeMillis) {
            this.startDate = -1L;
            this.endDate = -1L;
        }
    }

    public final long getEndDate() {
        return this.endDate;
    }

    public final long getStartDate() {
        return this.startDate;
    }

    public final Object getValue() {
        return this.value;
    }
}
