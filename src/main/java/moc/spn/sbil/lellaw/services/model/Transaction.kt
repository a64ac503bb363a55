/*
 * Models a transaction result. The outer object holds one nullable Data, and Data carries eleven
 * strings that can be written to an Android Parcel and rebuilt from one. writeToParcel and the
 * Parcel constructor must keep the same field order, because the parcel stores values by position,
 * not by name.
 */
package moc.spn.sbil.lellaw.services.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class Transaction : NpsModel() {

    var data: Data? = null

    class Data : ServicesResponse {

        /**
         * Fields default to empty text, but the only constructor overwrites each one from the
         * parcel.
         */
        var message: String = ""

        var transaction_id: String = ""

        var gateway_id: String = ""

        var available_balance: String = ""

        var download_url: String = ""

        var extra_1: String = ""

        var extra_2: String = ""

        var extra_3: String = ""

        var link_ac_available_balance: String = ""

        /**
         * This is the only nullable field, yet after a parcel read it is never null, because
         * String.valueOf turns a null read into the text "null".
         */
        var transaction_date: String? = null

        var remarks: String = ""

        /**
         * Reads in the same sequence writeToParcel writes, from message first to remarks last.
         */
        constructor(`in`: Parcel) : super() {
            message = java.lang.String.valueOf(`in`.readString())
            transaction_id = java.lang.String.valueOf(`in`.readString())
            gateway_id = java.lang.String.valueOf(`in`.readString())
            available_balance = java.lang.String.valueOf(`in`.readString())
            download_url = java.lang.String.valueOf(`in`.readString())
            extra_1 = java.lang.String.valueOf(`in`.readString())
            extra_2 = java.lang.String.valueOf(`in`.readString())
            extra_3 = java.lang.String.valueOf(`in`.readString())
            link_ac_available_balance = java.lang.String.valueOf(`in`.readString())
            transaction_date = java.lang.String.valueOf(`in`.readString())
            remarks = java.lang.String.valueOf(`in`.readString())

        }

        override fun writeToParcel(dest: Parcel, flags: Int) {

            dest.writeString(message)
            dest.writeString(transaction_id)
            dest.writeString(gateway_id)
            dest.writeString(available_balance)
            dest.writeString(download_url)
            dest.writeString(extra_1)
            dest.writeString(extra_2)
            dest.writeString(extra_3)
            dest.writeString(link_ac_available_balance)
            // Parcel.writeString accepts null, so an unset date can still be written.
            dest.writeString(transaction_date)
            dest.writeString(remarks)
        }

        /**
         * Zero means the parcel holds no special contents such as file descriptors.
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
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
