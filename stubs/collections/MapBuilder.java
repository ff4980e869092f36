// Stands in for Dagger's MapBuilder under a made-up name: collects a map's entries in order and
// hands back a read-only map.
package collections;

import java.util.LinkedHashMap;

public final class MapBuilder {
    private final LinkedHashMap<Object, Object> entries;

    public MapBuilder(int expectedSize) {
        this.entries = new LinkedHashMap<>(expectedSize * 4 / 3 + 1);
    }

    public MapBuilder put(Object key, Object value) {
        entries.put(key, value);
        return this;
    }

    public ReadOnlyMap build() {
        return new ReadOnlyMap(entries);
    }
}
