/*
 * Holds the result of an ISP payment call, with its fields in a nested Data object that can be
 * sent through an Android Parcel. Data is rebuilt only by reading a parcel, and writeToParcel
 * writes the five strings in the same order the init block reads them.
 */
package moc.spn.sbil.lellaw.isp.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class ISPPayment : NpsModel() {

    var data: Data? = null

    class Data(parcel: Parcel) : ServicesResponse() {
        var message: String
        var transaction_id: String
        var gateway_id: String
        var available_balance: String
        var download_url: String

        /**
         * Reads in the order writeToParcel writes; a null string read back becomes the text "null"
         * through toString(), so every field holds a non-null value.
         */
        init {
            message = parcel.readString().toString()
            transaction_id = parcel.readString().toString()
            gateway_id = parcel.readString().toString()
            available_balance = parcel.readString().toString()
            download_url = parcel.readString().toString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(message)
            dest.writeString(transaction_id)
            dest.writeString(gateway_id)
            dest.writeString(available_balance)
            dest.writeString(download_url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
             * looks for it.
             */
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
