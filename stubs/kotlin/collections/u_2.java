// Stands in for the standard library's array fills under their shrunk name: n marks every byte of a
// hash table's metadata words empty (0x80), l fills array[from, to) with one value.
package kotlin.collections;

import java.util.Arrays;

public final class u_2 {
    private u_2() {
    }

    public static void n(long[] metadata) {
        Arrays.fill(metadata, 0x8080808080808080L);
    }

    public static void l(int from, int to, Object value, Object[] array) {
        Arrays.fill(array, from, to, value);
    }

    /** fill(array, element) */
    public static void o(Object[] array, Object element) {
        Arrays.fill(array, element);
    }
}
