/*
 * Models one catalog entry as display text, a value and four extra strings, with the same parcel
 * layout as CatalogData: writeToParcel writes the six fields, and CREATOR rebuilds an entry
 * through the parcel constructor.
 */
package moc.spn.sbil.lellaw.catalog.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.ResponseData
import moc.spn.sbil.lellaw.catalog.NpsCatalog

open class CatalogDataPaytime @JvmOverloads constructor(var text: String = "", var value: String = "", var extra_1: String = "", var extra_2: String = "", var extra_3: String = "", var extra_4: String = "") : ResponseData(), NpsCatalog {
    override fun displayValue(): String {
        return text
    }

    /**
     * Reads text, value, then extra_1 to extra_4, matching writeToParcel's order; a null read
     * comes back as the text "null" because of the string template.
     */
    constructor(parcel: Parcel) : this(
            "${parcel.readString()}", // text
            "${parcel.readString()}", // value
            "${parcel.readString()}", // extra_1
            "${parcel.readString()}", // extra_2
            "${parcel.readString()}", // extra_3
            "${parcel.readString()}" // extra_4
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(value)
        dest.writeString(extra_1)
        dest.writeString(extra_2)
        dest.writeString(extra_3)
        dest.writeString(extra_4)
    }

    /**
     * Zero marks that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogDataPaytime> = object : Parcelable.Creator<CatalogDataPaytime> {
            override fun createFromParcel(parcel: Parcel): CatalogDataPaytime {
                return CatalogDataPaytime(parcel)
            }

            override fun newArray(size: Int): Array<CatalogDataPaytime?> {
                return arrayOfNulls(size)
            }
        }
    }
}
