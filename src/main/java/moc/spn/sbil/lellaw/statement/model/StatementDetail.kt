/*
 * Holds the details of one statement transaction as string fields that default to empty, and makes
 * Data Parcelable by hand. writeToParcel writes all nineteen fields in a fixed order, and the
 * parcel constructor reads them back in exactly that order. The CREATOR companion lets Android
 * rebuild a Data, or an array of them, from a parcel. Adding, removing or reordering a field needs
 * the same change in both lists, or values land in the wrong properties.
 */
package moc.spn.sbil.lellaw.statement.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class StatementDetail : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse {
        var transaction_id: String = ""
        var amount: String = ""
        var cash_back: String = ""
        var service_charge: String = ""
        var discount: String = ""
        var reward_points: String = ""
        var created_date: String = ""
        var subscriber_no: String = ""
        var download_url: String = ""
        var product_label: String = ""
        var product_logo: String = ""
        var platform: String = ""
        var transaction_status: String = ""
        var extra_1: String = ""
        var extra_2: String = ""
        var extra_3: String = ""
        var extra_field1: String = ""
        var extra_field2: String = ""
        var total_amount: String = ""

        /**
         * The parcel constructor calls this first, so every field has its default before it is
         * overwritten.
         */
        constructor() : super()

        constructor(parcel: Parcel) : this() {

            // If the parcel holds a null string, toString turns it into the text "null", not an
            // empty string.
            transaction_id = parcel.readString().toString()
            amount = parcel.readString().toString()
            cash_back = parcel.readString().toString()
            service_charge = parcel.readString().toString()
            discount = parcel.readString().toString()
            reward_points = parcel.readString().toString()
            created_date = parcel.readString().toString()
            subscriber_no = parcel.readString().toString()
            download_url = parcel.readString().toString()
            product_label = parcel.readString().toString()
            product_logo = parcel.readString().toString()
            platform = parcel.readString().toString()
            transaction_status = parcel.readString().toString()
            extra_1 = parcel.readString().toString()
            extra_2 = parcel.readString().toString()
            extra_3 = parcel.readString().toString()
            extra_field1 = parcel.readString().toString()
            extra_field2 = parcel.readString().toString()
            total_amount = parcel.readString().toString()
        }

        /**
         * The flags value does not change what is written: the let block just runs, and every
         * field is written each time.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            flags.let {
                parcel.writeString(transaction_id)
                parcel.writeString(amount)
                parcel.writeString(cash_back)
                parcel.writeString(service_charge)
                parcel.writeString(discount)
                parcel.writeString(reward_points)
                parcel.writeString(created_date)
                parcel.writeString(subscriber_no)
                parcel.writeString(download_url)
                parcel.writeString(product_label)
                parcel.writeString(product_logo)
                parcel.writeString(platform)
                parcel.writeString(transaction_status)
                parcel.writeString(extra_1)
                parcel.writeString(extra_2)
                parcel.writeString(extra_3)
                parcel.writeString(extra_field1)
                parcel.writeString(extra_field2)
                parcel.writeString(total_amount)
            }
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds the factory through this CREATOR name; createFromParcel hands off to the
         * parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            /**
             * Returns a null-filled array of the requested size.
             */
            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
