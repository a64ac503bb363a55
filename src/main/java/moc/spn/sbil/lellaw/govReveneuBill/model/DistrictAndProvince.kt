/*
 * Models a reply holding a list of text and value pairs; each Data entry can cross a Parcel and
 * shows its text wherever an NpsCatalog is displayed.
 */
package moc.spn.sbil.lellaw.govReveneuBill.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData
import moc.spn.sbil.lellaw.catalog.NpsCatalog

class DistrictAndProvince : NpsModel() {
    var data: ArrayList<Data>? = null

    class Data() : ResponseData(), NpsCatalog {

        var text: String = ""
        var value: String = ""

        /**
         * Reads text then value, the same order writeToParcel writes them; swapping either side
         * would put each string into the other field.
         */
        constructor(`in`: Parcel) : this() {
            text = `in`.readString().toString()
            value = `in`.readString().toString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(text)
            dest.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The label shown is text; value travels alongside it but is never displayed.
         */
        override fun displayValue(): String {
            return this.text
        }
    }
}
