package control;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The machine's registered components by class name. States read it from their executor threads
 * while the SDK may still register, so the map is concurrent.
 */
public final class CommandMap extends ConcurrentHashMap<String, Object> {
    public Object fallback;
}
