/*
 * Models the KUKL office list response as a nullable list of text/value pairs. Data writes text
 * and then value to a Parcel, its Parcel constructor reads them back in that same order, and
 * CREATOR joins the two. Keep the order matched in both places, or text and value come back
 * swapped.
 */
package moc.spn.sbil.lellaw.services.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class KuklList : NpsModel() {
    var data: ArrayList<KuklList.Data>?=null

    class Data(): ServicesResponse()
    {
        var text: String? = null
        var value: String? = null

        constructor(parcel: Parcel) : this() {
            text = parcel.readString()
            value = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            /**
             * Returns an array of nulls of the requested size, for Android to fill when
             * unparceling an array.
             */
            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
