// Stands in for a Play services measurement message (obfuscated name) that can be copied; the event form
// holds a name (a), a timestamp and its params.
package com.google.android.gms.internal.measurement;

import java.util.Collections;
import java.util.Map;

public class c_2 implements Cloneable {
    public String a;
    public long timestamp;
    public Map<String, Object> params = Collections.emptyMap();

    public c_2() {
    }

    public c_2(String name, long timestamp, Map<String, Object> params) {
        this.a = name;
        this.timestamp = timestamp;
        this.params = params;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
