/*
 * Parcelable value holding three ints and two booleans, written by writeToParcel as an object with
 * field ids 1 to 5. The CREATOR field is what Android uses to rebuild it from a parcel.
 */
package app.launch;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class FlagsParcel extends l3.a_2 {
    @NonNull
    public static final Parcelable.Creator<FlagsParcel> CREATOR = new com.google.android.gms.common.j_2(12);
    public final int count;
    public final boolean enabled;
    public final int rank;
    public final int size;
    public final boolean visible;

    /**
     * Argument order is count, rank, size, enabled, visible, which differs from the field id order
     * used in writeToParcel.
     */
    public FlagsParcel(int count, int rank, int size, boolean enabled, boolean visible) {
        super(0);
        this.count = count;
        this.enabled = enabled;
        this.visible = visible;
        this.rank = rank;
        this.size = size;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = H3.a_2.S(20293, parcel);
        // Field ids are fixed as count 1, enabled 2, visible 3, rank 4, size 5, so a reader must
        // match ids rather than constructor order.
        H3.a_2.U(parcel, 1, 4);
        parcel.writeInt(this.count);
        H3.a_2.U(parcel, 2, 4);
        // Booleans are written as int 1 for true and 0 for false.
        parcel.writeInt(this.enabled ? 1 : 0);
        H3.a_2.U(parcel, 3, 4);
        parcel.writeInt(this.visible ? 1 : 0);
        H3.a_2.U(parcel, 4, 4);
        parcel.writeInt(this.rank);
        H3.a_2.U(parcel, 5, 4);
        parcel.writeInt(this.size);
        H3.a_2.T(beginObjectHeader, parcel);
    }
}
