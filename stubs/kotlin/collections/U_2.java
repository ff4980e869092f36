// Stands in for the standard library's mapCapacity under its shrunk name (kotlin.collections.U_2.a): the capacity a
// hash map needs to hold the given number of entries without growing.
package kotlin.collections;

public final class U_2 {
    private U_2() {
    }

    public static int a(int expectedSize) {
        if (expectedSize < 0) return expectedSize;
        if (expectedSize < 3) return expectedSize + 1;
        if (expectedSize < (1 << 30)) return (int) (expectedSize / 0.75f + 1.0f);
        return Integer.MAX_VALUE;
    }
}
