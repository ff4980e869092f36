// Stand-in for the R8-merged helper class V4.a_2; O is Compose's throwIllegalArgumentException, which the
// layout code calls when a measured size would be negative.
package V4;

public final class a_2 {
    private a_2() {}

    public static void O(String message) {
        throw new IllegalArgumentException(message);
    }
}
