// Stands in for Play services' Objects.equal (made-up name): null-safe equality.
package app.launch;

public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
