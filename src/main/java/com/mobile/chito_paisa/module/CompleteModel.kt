/*
 * Carries a nullable title and subtitle between Android components as a Parcelable, with
 * CREATOR.createFromParcel rebuilding it through the Parcel constructor.
 */
package com.mobile.chito_paisa.module

import android.os.Parcel
import android.os.Parcelable

class CompleteModel(var title: String?, var subTitle: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Writes title then subTitle, the same order the Parcel constructor reads them, so the two
     * stay in step.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CompleteModel> {
        override fun createFromParcel(parcel: Parcel): CompleteModel {
            return CompleteModel(parcel)
        }

        override fun newArray(size: Int): Array<CompleteModel?> {
            return arrayOfNulls(size)
        }
    }

}
