/*
 * Wraps an optional Data record holding one service charge string. Data writes that string to a
 * Parcel and reads it back through CREATOR.
 */
package moc.spn.sbil.lellaw.gov.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class NWSCServiceCharge : NpsModel() {


    /**
     * Null until assigned.
     */
    var data: Data? = null

    class Data : ServicesResponse {


        var TotalServiceCharge: String

        /**
         * Private, so only CREATOR builds a Data, and only from a parcel. A null string written
         * comes back as "null".
         */
        private constructor(`in`: Parcel) {
            TotalServiceCharge = `in`.readString().toString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(TotalServiceCharge)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(`in`: Parcel): Data {
                    return Data(`in`)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
