// Stands in for the measurement library's immutable set under a made-up name: a fixed set of names,
// asked only whether it holds one.
package app.events;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class CookieCallbackTask {
    private final Set<Object> items;

    public CookieCallbackTask(Collection<?> items) {
        this.items = Collections.unmodifiableSet(new HashSet<Object>(items));
    }

    public boolean contains(Object item) {
        return items.contains(item);
    }
}
