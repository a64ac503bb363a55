/*
 * Models an ISP account enquiry result whose details sit in a nested Data object that travels
 * through an Android Parcel. The secondary constructor and writeToParcel form a pair: nine strings
 * are read and written in one fixed order. Adding, removing or moving a field means changing both
 * together, or every field after the change shifts.
 */
package moc.spn.sbil.lellaw.isp.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class LoopNetworkEnquiry : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse {
        var Code:String
        var Message:String
        var LoopUserName:String
        var UserId:String
        var CustomerName:String
        var CurrentPlan:String
        var ExpiryDate:String
        var BillAmount:String
        var Balance:String

        /**
         * Only way to build Data here; a null entry in the parcel comes back as the string "null"
         * rather than null, so the String fields stay non-null.
         */
        constructor(parcel: Parcel) {
            Code = parcel.readString().toString()
            Message = parcel.readString().toString()
            LoopUserName = parcel.readString().toString()
            UserId = parcel.readString().toString()
            CustomerName = parcel.readString().toString()
            CurrentPlan = parcel.readString().toString()
            ExpiryDate = parcel.readString().toString()
            BillAmount = parcel.readString().toString()
            Balance = parcel.readString().toString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Code)
            dest.writeString(Message)
            dest.writeString(LoopUserName)
            dest.writeString(UserId)
            dest.writeString(CustomerName)
            dest.writeString(CurrentPlan)
            dest.writeString(ExpiryDate)
            dest.writeString(BillAmount)
            dest.writeString(Balance)
        }

        /**
         * Zero flags: no file descriptors are carried.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data>
            {
                override fun createFromParcel(source: Parcel): Data
                {
                    return Data(source)
                }

                // Returns an empty array of the requested size for the platform to fill.
                override fun newArray(size: Int): Array<Data?>
                {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
