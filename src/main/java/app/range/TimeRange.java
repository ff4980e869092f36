/*
 * Immutable pair of start and end values; the leading int argument is discarded.
 */
package app.range;

public final class TimeRange {
    public final long start;
    public final long end;

    public TimeRange(int ignored, long start, long end) {
        this.start = start;
        this.end = end;
    }
}
