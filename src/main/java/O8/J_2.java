/*
 * Closeable base whose close() passes the b9.j_2 from K() to P8.c_2.c.
 */
package O8;

import java.io.Closeable;

public abstract class J_2 implements Closeable {
    public abstract b9.j_2 K();

    public abstract long a();

    public abstract w_2 b();

    @Override public void close() {
        P8.c_2.c(K());
    }
}
