/*
 * Maps x1_2 keys to boxed floats in insertion order. Putting a key again overwrites its value.
 */
package app.anim;

import N.x1_2;

import java.util.LinkedHashMap;

public final class FloatValueMap {
    public final LinkedHashMap values = new LinkedHashMap();

    public final void putValue(x1_2 key, float f) {
        this.values.put(key, Float.valueOf(f));
    }
}
