/*
 * Holds one int, count, and compares by value: equality and hash depend only on count, and
 * toString passes the prefix "DeltaCounter(count=", count and ')' to MessageBuilder.build.
 */
package util.counter;

import util.text.MessageBuilder;

public final class DeltaCounter {
    public int count;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeltaCounter)) {
            return false;
        }
        DeltaCounter other = (DeltaCounter) o;
        return count == other.count;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return MessageBuilder.build(new StringBuilder("DeltaCounter(count="), count, ')');
    }
}
