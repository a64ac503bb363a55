/*
 * Models one catalog entry as display text, a value and four extra strings, and carries it through
 * Android parcels: writeToParcel writes the six fields, and CREATOR rebuilds an entry from them
 * through the parcel constructor.
 */
package moc.spn.sbil.lellaw.catalog.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.ResponseData
import moc.spn.sbil.lellaw.catalog.NpsCatalog

open class CatalogData @JvmOverloads constructor(var text: String = "", var value: String = "", var extra1: String = "", var extra2: String = "", var extra3: String = "", var extra4: String = "") : ResponseData(), NpsCatalog {
    override fun displayValue(): String {
        return text
    }

    /**
     * Reads in exactly the order writeToParcel writes; each read passes through a string template,
     * so a null comes back as the text "null", never a Kotlin null.
     */
    constructor(parcel: Parcel) : this(
            "${parcel.readString()}", // text
            "${parcel.readString()}", // value
            "${parcel.readString()}", // extra1
            "${parcel.readString()}", // extra2
            "${parcel.readString()}", // extra3
            "${parcel.readString()}" // extra4
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(value)
        dest.writeString(extra1)
        dest.writeString(extra2)
        dest.writeString(extra3)
        dest.writeString(extra4)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogData> = object : Parcelable.Creator<CatalogData> {
            override fun createFromParcel(parcel: Parcel): CatalogData {
                return CatalogData(parcel)
            }

            override fun newArray(size: Int): Array<CatalogData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
