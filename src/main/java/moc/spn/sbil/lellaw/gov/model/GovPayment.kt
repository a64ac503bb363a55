/*
 * Wraps an optional Data record for a payment reply. Data carries six strings, writes them to a
 * Parcel in a fixed order and reads them back in that same order through CREATOR.
 */
package moc.spn.sbil.lellaw.gov.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class GovPayment : NpsModel() {


    /**
     * Null until assigned. Nothing here fills it.
     */
    var data: Data? = null

    class Data : ServicesResponse {


        /**
         * The "" property defaults run first and are then replaced here. Each field ends up
         * holding the parcel's value, or "null" if a null string was written.
         */
        constructor(`in`: Parcel) {
            message = `in`.readString().toString()
            transaction_id = `in`.readString().toString()
            gateway_id = `in`.readString().toString()
            available_balance = `in`.readString().toString()
            download_url = `in`.readString().toString()
            extra1 = `in`.readString().toString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(message)
            dest.writeString(transaction_id)
            dest.writeString(gateway_id)
            dest.writeString(available_balance)
            dest.writeString(download_url)
            dest.writeString(extra1)
        }

        /**
         * Zero means the parcelled content holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(`in`: Parcel): Data {
                    return Data(`in`)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls<Data>(size)
                }
            }
        }

        var message: String = "";
        var transaction_id: String = "";
        var gateway_id: String = "";
        var available_balance: String = ""
        var download_url: String = ""
        var extra1: String = ""
    }


}
