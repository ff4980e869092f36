/*
 * Exposes a given hash set only through a read-only view of it.
 */
package app.launch;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ScopeSet {
    public final Set scopes;

    public ScopeSet(HashSet hashSet) {
        this.scopes = Collections.unmodifiableSet(hashSet);
    }
}
