/*
 * Resolves one configuration value by precedence. An experiment value wins. Otherwise the first
 * time-windowed entry whose window covers the current time is used. Otherwise the feature value is
 * the fallback. Timed entries sit in a priority queue ordered by `ORDER` (start, then end), and
 * `getValue` discards entries whose windows have expired as it reads.
 */
package com.yahoo.android.dallarex.internal;

import java.util.concurrent.PriorityBlockingQueue;

import serialization.FieldName;

public class ConfigValueHolder {
    public static final TimeRangeComparator ORDER = new TimeRangeComparator();
    @FieldName("mExpValue")
    protected Object expValue;
    @FieldName("mFeatureValue")
    protected Object featureValue;
    @FieldName("mQueue")
    private PriorityBlockingQueue<TimedValue> queue;

    public ConfigValueHolder() {
    }

    public final Object getValue() {
        final long currentTimeMillis = System.currentTimeMillis();
        Object value = expValue;
        if (value == null) {
            if (queue != null) {
                // Drop entries whose time range has already passed
                while (!queue.isEmpty()) {
                    final TimedValue timedValue = queue.peek();
                    if (timedValue.getStartDate() <= currentTimeMillis && currentTimeMillis < timedValue.getEndDate()) {
                        return timedValue.getValue();
                    }
                    if (currentTimeMillis < timedValue.getStartDate()) {
                        break;
                    }
                    queue.poll();
                }
            }
            value = featureValue;
        }
        return value;
    }

    public final void addTimedEntry(final TimedValue val) {
        // Timed entries are ignored once an experiment value exists, because `getValue` would
        // never consult them.
        if (expValue != null) {
            return;
        }
        if (queue == null) {
            // The queue is created lazily, with initial capacity 3 and the shared start/end
            // ordering.
            queue = new PriorityBlockingQueue<>(3, ConfigValueHolder.ORDER);
        }
        queue.offer(val);
    }

    public ConfigValueHolder(int i) {
    }
}
