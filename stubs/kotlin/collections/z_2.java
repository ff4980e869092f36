// Stands in for the standard library's listOf(element) under its shrunk name (kotlin.collections.z_2.c).
package kotlin.collections;

import java.util.Collections;
import java.util.List;

public final class z_2 {
    private z_2() {
    }

    public static <T> List<T> c(T element) {
        return Collections.singletonList(element);
    }
}
