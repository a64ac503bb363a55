/*
 * Holds a nullable list of bank-and-branch records, each parcelled as four strings. The outer
 * class writes nothing in writeToParcel, and its CREATOR returns a new instance whose data is
 * null.
 */
package moc.spn.sbil.lellaw.catalog.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class ConnectIPSBank(parcel: Parcel) : NpsModel(), Parcelable {
    var data: List<Data>? = null

    class Data(parcel: Parcel) : ResponseData(), Parcelable {
        /**
         * Property initializers run in declaration order, so the reads take BankId, BranchId,
         * BankName, BranchName, the same order writeToParcel writes. Reordering these declarations
         * changes what each field receives. A null read becomes the text "null".
         */
        var BankId: String = "${parcel.readString()}"
        var BranchId: String = "${parcel.readString()}"
        var BankName: String = "${parcel.readString()}"
        var BranchName: String = "${parcel.readString()}"

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(BankId)
            parcel.writeString(BranchId)
            parcel.writeString(BankName)
            parcel.writeString(BranchName)
        }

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

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectIPSBank> = object : Parcelable.Creator<ConnectIPSBank> {
            override fun createFromParcel(parcel: Parcel): ConnectIPSBank {
                return ConnectIPSBank(parcel)
            }

            override fun newArray(size: Int): Array<ConnectIPSBank?> {
                return arrayOfNulls(size)
            }
        }
    }
}
