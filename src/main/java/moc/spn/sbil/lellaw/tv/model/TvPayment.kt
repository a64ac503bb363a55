/*
 * Holds the reply to a TV payment: a nullable Data payload of five strings that can be passed
 * between components as a Parcelable. Data is built only from a parcel. It reads message,
 * transaction_id, gateway_id, available_balance and download_url in the order writeToParcel writes
 * them, and CREATOR rebuilds it through that constructor.
 */
package moc.spn.sbil.lellaw.tv.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class TvPayment : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse {
        var message: String = ""
        var transaction_id: String = ""
        var gateway_id: String = ""
        var available_balance: String = ""
        var download_url: String = ""

        /**
         * These reads overwrite the empty-string defaults, and a null string in the parcel is
         * stored as the text "null".
         */
        constructor(parcel: Parcel) {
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

        /**
         * Zero marks that the parcel holds no file descriptors.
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
