/*
 * Carries a response whose optional Data part holds a single service charge string and travels
 * through a Parcel: writeToParcel writes it, and CREATOR rebuilds Data through the protected
 * constructor, which reads it back.
 */
package moc.spn.sbil.lellaw.gov.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class ServiceCharge : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse {
        var SCharge: String

        override fun describeContents(): Int {
            return 0
        }

        /**
         * A null charge written out is read back as the text "null", because toString() is applied
         * to the read value.
         */
        protected constructor(`in`: Parcel) {
            SCharge = `in`.readString().toString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(SCharge)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data?> = object : Parcelable.Creator<Data?> {
                override fun createFromParcel(`in`: Parcel): Data? {
                    return Data(`in`)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
