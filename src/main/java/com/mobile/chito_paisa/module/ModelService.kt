/*
 * Carries a service plan's id, name and amount, all as nullable strings, between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor handle the fields in the
 * same order, and CREATOR.createFromParcel rebuilds objects through that constructor.
 */
package com.mobile.chito_paisa.module

import android.os.Parcel
import android.os.Parcelable

class ModelService(
    var servicePlanId: String?,
    var servicePlan: String?,
    var servicePlanAmount: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The amount is written as a string, so no number parsing happens here; the write order must
     * match the constructor's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(servicePlanId)
        parcel.writeString(servicePlan)
        parcel.writeString(servicePlanAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModelService> {
        override fun createFromParcel(parcel: Parcel): ModelService {
            return ModelService(parcel)
        }

        override fun newArray(size: Int): Array<ModelService?> {
            return arrayOfNulls(size)
        }
    }

}
