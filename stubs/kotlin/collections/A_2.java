// Stands in for the standard library's collection builders under their shrunk name (h is listOf over
// an array); hands on to java.util.Arrays.asList, a fixed-size list as listOf gives.
package kotlin.collections;

import java.util.Arrays;
import java.util.List;

public final class A_2 {
    private A_2() {
    }

    @SafeVarargs
    public static <T> List<T> h(T... elements) {
        return Arrays.asList(elements);
    }
}
