/*
 * Response model for a traffic fine lookup: the optional data payload carries chit, biller,
 * office, customer and amount details, all as nullable strings. Data can be packed into an Android
 * Parcel and rebuilt from one through its CREATOR. Parcel values are positional, so the parcel
 * constructor and writeToParcel must handle the twelve fields in the same order.
 */
package moc.spn.sbil.lellaw.traffic.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class TrafficFine : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse {
        var Code: String? = null
        var Message: String? = null
        var ChitNumber: String? = null
        var BillerCode: String? = null
        var OfficeCode: String? = null
        var OfficeName: String? = null
        var CustomerName: String? = null
        var BankName: String? = null
        var Description: String? = null
        var Amount: String? = null
        var ServiceCharge: String? = null
        var TotalAmount: String? = null

        /**
         * Reads fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field in only one of the two places shifts every later value into the wrong
         * property.
         */
        constructor(parcel: Parcel) : super() {
            Code = parcel.readString()
            Message = parcel.readString()
            ChitNumber = parcel.readString()
            BillerCode = parcel.readString()
            OfficeCode = parcel.readString()
            OfficeName = parcel.readString()
            CustomerName = parcel.readString()
            BankName = parcel.readString()
            Description = parcel.readString()
            Amount = parcel.readString()
            ServiceCharge = parcel.readString()
            TotalAmount = parcel.readString()
        }

        /**
         * Null fields are written as null strings and read back as null, since writeString and
         * readString both accept null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(Code)
            parcel.writeString(Message)
            parcel.writeString(ChitNumber)
            parcel.writeString(BillerCode)
            parcel.writeString(OfficeCode)
            parcel.writeString(OfficeName)
            parcel.writeString(CustomerName)
            parcel.writeString(BankName)
            parcel.writeString(Description)
            parcel.writeString(Amount)
            parcel.writeString(ServiceCharge)
            parcel.writeString(TotalAmount)
        }

        /**
         * Zero means the parcel carries no file descriptors or other special objects.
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
                    // Every slot starts null, sized as requested.
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
