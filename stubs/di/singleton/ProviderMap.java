// Stands in for Hilt's map of the view model keys an activity's factory serves (made-up name).
package di.singleton;

import java.util.Map;

public final class ProviderMap {
    public final Map<Object, Object> map;

    public ProviderMap(Map<Object, Object> map) {
        this.map = map;
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }
}
