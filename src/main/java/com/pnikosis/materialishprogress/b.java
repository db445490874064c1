/*
 * Parcelable creator that rebuilds an a_2 from a Parcel and allocates a_2 arrays of the requested
 * size.
 */
package com.pnikosis.materialishprogress;

import android.os.Parcel;
import android.os.Parcelable;

final class b implements Parcelable.Creator<a_2> {
    b() {
    }

    public a_2 createFromParcel(Parcel p) {
        return new a_2(p);
    }

    public a_2[] newArray(int size) {
        return new a_2[size];
    }
}
