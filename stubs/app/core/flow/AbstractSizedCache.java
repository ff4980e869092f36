// Stands in for the collection library's size-bounded LRU cache under a made-up name; hands on to
// android.util.LruCache, which counts each entry as size 1 unless a subclass says otherwise.
package app.core.flow;

import android.util.LruCache;

public abstract class AbstractSizedCache<K, V> extends LruCache<K, V> {
    public AbstractSizedCache(int maxSize) {
        super(maxSize);
    }
}
