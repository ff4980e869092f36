// Stands in for Play services' AbstractSafeParcelable under its obfuscated name (l3.a_2): a Parcelable whose
// subclasses write their own fields; the int is the R8-merged constructor's unused argument.
package l3;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    public a_2(int unused) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
