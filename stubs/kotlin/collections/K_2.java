// Stands in for the standard library's empty list under its shrunk name (d is the one instance
// emptyList returns); hands on to java.util.Collections.emptyList.
package kotlin.collections;

import java.util.Collections;
import java.util.List;

public final class K_2 {
    public static final List<Object> d = Collections.emptyList();

    private K_2() {
    }
}
