// Stands in for an R8-synthesized helper that compares two constants of an enum R8 turned into
// ints (each constant stored as its ordinal + 1), and gives a constant's ordinal back.
package app.compat;

public final class OrdinalUtil {
    private OrdinalUtil() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }

    public static boolean isSame(int first, int second) {
        return first == second;
    }
}
