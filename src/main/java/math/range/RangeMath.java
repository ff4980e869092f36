/*
 * Finds the last value of an int progression: the value nearest end that start can reach in whole
 * steps without passing it.
 */
package math.range;

import ranges.RangeSeed;

public abstract class RangeMath {
    public static final RangeSeed DEFAULT_RANGE = new RangeSeed(0);

    // Last value reached when stepping from start towards end by step.
    public static final int progressionLast(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                int rem0 = end % step;
                // Java's % keeps the dividend's sign, so negative remainders are shifted into
                // 0..step-1. For example, start 0, end 10 and step 3 give rem 1 and a result of 9.
                rem0 = rem0 < 0 ? rem0 + step : rem0;
                int rem1 = start % step;
                rem1 = rem1 < 0 ? rem1 + step : rem1;
                int rem = (rem0 - rem1) % step;
                rem = rem < 0 ? rem + step : rem;
                return end - rem;
            }
        } else {
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // For example, start 10, end 1 and step -3 give both remainders as 1, so the result is
            // end itself, 1.
            if (start > end) {
                int absStep = -step;
                int rem0 = start % absStep;
                rem0 = rem0 < 0 ? rem0 + absStep : rem0;
                int rem1 = end % absStep;
                rem1 = rem1 < 0 ? rem1 + absStep : rem1;
                int rem = (rem0 - rem1) % absStep;
                rem = rem < 0 ? rem + absStep : rem;
                return end + rem;
            }
        }
        // Reached when start equals end, or when start already lies past end for the step's
        // direction.
        return end;
    }
}
