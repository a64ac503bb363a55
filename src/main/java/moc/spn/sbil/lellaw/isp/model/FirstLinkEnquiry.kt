/*
 * Models an enquiry result whose Data is eleven strings, read from an Android Parcel in
 * declaration order and written back in the same order. Unlike the other enquiry models, it
 * carries no plan list. Adding a field means adding a read and a write at matching positions.
 */
package moc.spn.sbil.lellaw.isp.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class FirstLinkEnquiry : NpsModel() {
    var data: Data? = null

    class Data(parcel: Parcel) : ServicesResponse() {
        /**
         * A null parcel string becomes the text "null" via Kotlin's nullable toString, so none of
         * these properties is null.
         */
        var Code: String = parcel.readString().toString()
        var Message: String = parcel.readString().toString()
        var FirstLinkUserName: String = parcel.readString().toString()
        var CustomerName: String = parcel.readString().toString()
        var CustomerId: String = parcel.readString().toString()
        var CustomerEmail: String = parcel.readString().toString()
        var CustomerPhone: String = parcel.readString().toString()
        var CustomerAddress: String = parcel.readString().toString()
        var Package: String = parcel.readString().toString()
        var PackageDuration: String = parcel.readString().toString()
        var BillAmount: String = parcel.readString().toString()

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Code)
            dest.writeString(Message)
            dest.writeString(FirstLinkUserName)
            dest.writeString(CustomerName)
            dest.writeString(CustomerId)
            dest.writeString(CustomerEmail)
            dest.writeString(CustomerPhone)
            dest.writeString(CustomerAddress)
            dest.writeString(Package)
            dest.writeString(PackageDuration)
            // This is written last to pair with BillAmount being read last, and swapping any two
            // writes swaps those values when they are read back.
            dest.writeString(BillAmount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {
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
