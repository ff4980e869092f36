// Stands in for HashCombiner, an R8-synthesized helper for enums that R8 turned into ints: each
// constant is stored as its ordinal + 1.
package enums;

public final class HashCombiner {
    private HashCombiner() {
    }

    /** The ordinal of an unboxed constant. */
    public static int ordinal(int value) {
        return value - 1;
    }

    /** The unboxed constants of an enum with count constants, in declaration order. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
