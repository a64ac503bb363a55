/*
 * Models a bank list response whose entries carry institution, instrument, logo, link and type
 * text. Each entry is Parcelable, so it can cross Android component boundaries. writeToParcel
 * writes seven strings in a fixed order, and the parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package moc.spn.sbil.lellaw.loadfund.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class Bank() : NpsModel() {

    var data: List<Data>? = null

    class Data : ResponseData, Parcelable {

        var InstitutionName: String

        var InstrumentName: String

        var InstrumentCode: String

        var InstrumentValue: String

        var LogoUrl: String

        var BankUrl: String

        var BankType: String

        /**
         * This is the only constructor, so an entry can only be built from a parcel. Reads must
         * follow exactly the order writeToParcel uses, or values shift into the wrong fields. A
         * null string becomes the text "null" through toString().
         */
        protected constructor(parcel: Parcel) : super() {
            InstitutionName = parcel.readString().toString()
            InstrumentName = parcel.readString().toString()
            InstrumentCode = parcel.readString().toString()
            InstrumentValue = parcel.readString().toString()
            LogoUrl = parcel.readString().toString()
            BankUrl = parcel.readString().toString()
            BankType = parcel.readString().toString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(InstitutionName)
            parcel.writeString(InstrumentName)
            parcel.writeString(InstrumentCode)
            parcel.writeString(InstrumentValue)
            parcel.writeString(LogoUrl)
            parcel.writeString(BankUrl)
            parcel.writeString(BankType)
        }

        /**
         * Returns 0 because no entry holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(parcel)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

}
