/*
 * Holds the reply to a TV bill enquiry: a nullable Data payload of five strings that can be passed
 * between Android components as a Parcelable. The parcel constructor reads Code, Message,
 * CustomerId, CustomerName and NoOfTv in the same order writeToParcel writes them. The companion
 * CREATOR rebuilds a Data from a parcel through that constructor.
 */
package moc.spn.sbil.lellaw.tv.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

/** Services - SimTvBillEnquiry */
class SimTvBillEnquiry : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse {
        var Code: String
        var Message: String
        var CustomerId: String
        var CustomerName: String
        var NoOfTv: String

        constructor(parcel: Parcel) {
            // A null string in the parcel is stored here as the text "null", because toString on a
            // null reference returns that text.
            Code = parcel.readString().toString()
            Message = parcel.readString().toString()
            CustomerId = parcel.readString().toString()
            CustomerName = parcel.readString().toString()
            NoOfTv = parcel.readString().toString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Code)
            dest.writeString(Message)
            dest.writeString(CustomerId)
            dest.writeString(CustomerName)
            dest.writeString(NoOfTv)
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
}
