// Stands in for HashCombiner, an R8-synthesized helper for an enum that R8 turned into ints
// (ordinal + 1): seed gives the ordinal that is stored for a constant.
package hashing;

public final class HashCombiner {
    private HashCombiner() {
    }

    public static int seed(int value) {
        return value - 1;
    }
}
