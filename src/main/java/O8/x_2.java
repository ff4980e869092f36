/*
 * Pairs an r_2 and an F_2 in two public final fields set once.
 */
package O8;

public final class x_2 {

    public final r_2 a;
    public final F_2 b;

    public x_2(r_2 a, F_2 b) {
        this.a = a;
        this.b = b;
    }
}
