// Stands in for an R8-merged Play services parcelable creator under its shrunk name: kind 8 reads a ListParcel
// back from the safe-parcel form its writeToParcel writes (an object header, then fields 1, the count, and 2,
// the items; fields it does not know are skipped); kind 12 a FlagsParcel (fields 1-5: count, enabled, visible,
// rank, size, each an int).
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import app.launch.FlagsParcel;
import app.launch.ListParcel;

@SuppressWarnings("rawtypes")
public final class j_2 implements Parcelable.Creator {
    private final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind != 8 && kind != 12) throw new UnsupportedOperationException("No parcelable of kind " + kind);
        int header = parcel.readInt();
        if ((header & 0xFFFF) != 20293) throw new IllegalArgumentException("Expected object header");
        int end = fieldSize(parcel, header) + parcel.dataPosition();
        int count = 0;
        ArrayList<?> items = null;
        int[] flags = new int[6];
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            int size = fieldSize(parcel, field);
            int next = parcel.dataPosition() + size;
            switch (field & 0xFFFF) {
                case 1: count = parcel.readInt(); break;
                case 2: if (kind == 8) items = parcel.readArrayList(getClass().getClassLoader()); else flags[2] = parcel.readInt(); break;
                case 3: case 4: case 5: if (kind == 12) flags[field & 0xFFFF] = parcel.readInt(); break;
                default: break;
            }
            parcel.setDataPosition(next);
        }
        if (kind == 12) return new FlagsParcel(count, flags[4], flags[5], flags[2] != 0, flags[3] != 0);
        return new ListParcel(count, items);
    }

    /** The size in a field header: its high 16 bits, or the int that follows when they are all set. */
    private static int fieldSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) == 0xFFFF0000 ? parcel.readInt() : (header >>> 16) & 0xFFFF;
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
