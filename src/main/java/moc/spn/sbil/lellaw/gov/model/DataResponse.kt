/*
 * Holds three strings of a service reply and sends them through an Android Parcel. writeToParcel
 * writes them, the Parcel constructor reads them back in the same order, and CREATOR is how the
 * framework rebuilds instances.
 */
package moc.spn.sbil.lellaw.gov.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class DataResponse : ServicesResponse {

    var ResultMessage: String
    var UtilityInfo: String
    var UtilityCode: String


    /**
     * Reads must follow writeToParcel's order. A null string written comes back as the text "null"
     * because of toString().
     */
    constructor(`in`: Parcel) {
        ResultMessage = `in`.readString().toString()
        UtilityInfo = `in`.readString().toString()
        UtilityCode = `in`.readString().toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ResultMessage)
        dest.writeString(UtilityInfo)
        dest.writeString(UtilityCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DataResponse> = object : Parcelable.Creator<DataResponse> {
            override fun createFromParcel(`in`: Parcel): DataResponse {
                return DataResponse(`in`)
            }

            override fun newArray(size: Int): Array<DataResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
