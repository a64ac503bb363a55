/*
 * Holds a bill enquiry reply, with NpsModel carrying a nullable data whose fields are all text,
 * including Balance and ExpiryDate. Data can be written to and rebuilt from an Android Parcel.
 * writeToParcel and the Parcel constructor handle the seven strings in the same order because
 * Parcel reads by position, so a new field must be added at the same place in both.
 */
package moc.spn.sbil.lellaw.tv.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class DishHomeTvBillEnquiry : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse {
        var Code: String = ""
        var Message: String = ""
        var CustomerId: String = ""
        var CustomerName: String = ""
        var Balance: String = ""
        var Package: String = ""
        var ExpiryDate: String = ""

        constructor(parcel: Parcel) {
            // readString() returns String?, and toString() turns a null into the text "null", so
            // each non-null field always gets a value.
            Code = parcel.readString().toString()
            Message = parcel.readString().toString()
            CustomerId = parcel.readString().toString()
            CustomerName = parcel.readString().toString()
            Balance = parcel.readString().toString()
            Package = parcel.readString().toString()
            ExpiryDate = parcel.readString().toString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Code)
            dest.writeString(Message)
            dest.writeString(CustomerId)
            dest.writeString(CustomerName)
            dest.writeString(Balance)
            dest.writeString(Package)
            dest.writeString(ExpiryDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data?> = object : Parcelable.Creator<Data?> {
                override fun createFromParcel(parcel: Parcel): Data? {
                    return Data(parcel)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
