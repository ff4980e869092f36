// Stands in for the Kotlin library's optimizeReadOnlyList under a made-up name (collection.ListUtils.toReadOnly):
// a read-only list of the same elements. Hands on to the library.
package collection;

import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> toReadOnly(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.toList(list);
    }
}
