/*
 * Parcelable pairing an int count with a list; writeToParcel writes count as field 1 and the list
 * as field 2 between an opening and a closing object header call.
 */
package app.launch;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.List;

public final class ListParcel extends l3.a_2 {
    @NonNull
    public static final Parcelable.Creator<ListParcel> CREATOR = new com.google.android.gms.common.j_2(8);
    public final int count;
    /**
     * Not final, so the list can be replaced after construction.
     */
    public List items;

    public ListParcel(int count, List list) {
        super(0);
        this.count = count;
        this.items = list;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = H3.a_2.S(20293, parcel);
        H3.a_2.U(parcel, 1, 4);
        parcel.writeInt(this.count);
        H3.a_2.R(parcel, 2, this.items);
        H3.a_2.T(beginObjectHeader, parcel);
    }
}
