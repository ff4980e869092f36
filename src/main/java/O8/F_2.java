/*
 * Abstract base whose subclasses supply a long, a w_2, and c(b9.i).
 */
package O8;

public abstract class F_2 {
    public abstract long a();

    public abstract w_2 b();

    public abstract void c(b9.i output);

}
