// Stands in for Play services' measurement result holder (obfuscated name): a task stores its
// answer under "r"; the tasks here run at once, so the answer is there when read.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class S_2 {
    private Bundle result;

    public void a(Bundle answer) {
        this.result = answer;
    }

    public void put(Object value) {
        Bundle answer = new Bundle();
        if (value instanceof String) answer.putString("r", (String) value);
        else if (value instanceof Integer) answer.putInt("r", (Integer) value);
        else if (value instanceof Long) answer.putLong("r", (Long) value);
        else if (value instanceof java.util.ArrayList) answer.putParcelableArrayList("r", (java.util.ArrayList) value);
        a(answer);
    }

    /** The answer, waiting at most timeoutMs for it. */
    public Bundle G(long timeoutMs) {
        return result;
    }

    /** The answer's "r" value when it has the wanted type, else null. */
    public static Object H(Bundle bundle, Class<?> type) {
        if (bundle == null) return null;
        Object value = bundle.get("r");
        return type.isInstance(value) ? value : null;
    }
}
