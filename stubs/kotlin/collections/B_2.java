// Stands in for the standard library's collectionSizeOrDefault under its shrunk name (kotlin.collections.B_2.m): a
// collection's size, or the default for any other iterable.
package kotlin.collections;

import java.util.Collection;

public final class B_2 {
    private B_2() {
    }

    public static int m(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
