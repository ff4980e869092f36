// Stands in for a toString helper's value link (obfuscated name): a value (e) and the next link (i).
package com.google.android.gms.internal.measurement;

public final class O1_2 {
    public final int kind;
    public Object e;
    public Object i;

    public O1_2(int kind, boolean unused) {
        this.kind = kind;
    }
}
