/*
 * Models a ConnectIps service charge response whose Data implements ServicesResponse and moves its
 * five non-null strings through a Parcel.
 */
package moc.spn.sbil.lellaw.fundTransfer.model

import android.os.Parcel
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class ConnectIpsServiceCharge : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse {

        var total_amount: String
        var amount: String
        var total_commission: String
        var destination_account_name: String
        var destination_account_number: String

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes amount, account name, account number, commission, then total; the Parcel
         * constructor must read in this same order or fields swap.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(amount)
            dest.writeString(destination_account_name)
            dest.writeString(destination_account_number)
            dest.writeString(total_commission)
            dest.writeString(total_amount)
        }

        protected constructor(`in`: Parcel) : super() {
            // readString() can return null; toString() then stores the text "null" instead,
            // keeping the fields non-null.
            amount = `in`.readString().toString()
            destination_account_name = `in`.readString().toString()
            destination_account_number = `in`.readString().toString()
            total_commission = `in`.readString().toString()
            total_amount = `in`.readString().toString()
        }
    }


}
