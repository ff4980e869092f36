/*
 * Pairs an AtomicReference that starts at null with a C8.d_2 from C8.e_2.a().
 */
package app.anim;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueHolder {
    public final AtomicReference pending = new AtomicReference(null);
    public final C8.d_2 lock = C8.e_2.a();
}
