/*
 * Final cache type that hands its maximum size to AbstractSizedCache.
 */
package app.cache;

import app.core.flow.AbstractSizedCache;

public final class SizedCache<K, V>
extends AbstractSizedCache<K, V> {
    public SizedCache(int maxSize) {
        super(maxSize);
    }
}
