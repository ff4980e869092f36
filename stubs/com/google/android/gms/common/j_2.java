// Stands in for Play services' R8-merged safe-parcelable creator (obfuscated name j_2): kind 8 reads an
// app.launch.ListParcel and kind 12 an app.launch.FlagsParcel back from the field headers their writeToParcel
// writes (H3.a_2); unknown field ids are skipped.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.launch.FlagsParcel;
import app.launch.ListParcel;

import java.util.ArrayList;

@SuppressWarnings("rawtypes")
public final class j_2 implements Parcelable.Creator {
    private final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = end(parcel, parcel.readInt());
        int[] ints = new int[6];
        ArrayList<Object> list = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = header & 0xFFFF;
            int fieldEnd = end(parcel, header);
            if (kind == 8 && id == 2) {
                list = new ArrayList<>();
                parcel.readList(list, getClass().getClassLoader());
            } else if (id < ints.length) {
                ints[id] = parcel.readInt();
            }
            parcel.setDataPosition(fieldEnd);
        }
        if (parcel.dataPosition() != end) throw new IllegalStateException("Overread allowed size end=" + end);
        switch (kind) {
            case 8:
                return new ListParcel(ints[1], list);
            case 12:
                return new FlagsParcel(ints[1], ints[4], ints[5], ints[2] != 0, ints[3] != 0);
            default:
                throw new IllegalStateException("No parcelable for kind " + kind);
        }
    }

    // Where the field whose header was just read ends: its size is in the header or, when that says 0xFFFF, in the
    // next int.
    private static int end(Parcel parcel, int header) {
        int size = (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >>> 16);
        return parcel.dataPosition() + size;
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 8 ? new ListParcel[size] : new FlagsParcel[size];
    }
}
