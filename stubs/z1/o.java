// Stands in for emoji2's metadata tree node (obfuscated name): children by code point (a) and the
// emoji ending here (b).
package z1;

import android.util.SparseArray;

public final class o {
    public SparseArray<Object> a;
    public r_2 b;
}
