package moc.spn.sbil.lellaw.insurance

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class NepalLifeInsuranceCheckPolicy : NpsModel() {
    var data: Data? = null

    class Data : InsuranceCheckPolicyData() {

        var amount: String? = null
        var customer_name: String? = null
        var due_date: String? = null
        var fine_amount: String? = null
        var policy_no: String? = null
        var premium_amount: String? = null
        var rebate_amount: String? = null
        /**
         * session_id is a String here, while the Jyoti and Prime Life types hold it as Int.
         */
        var session_id: String? = null
        var status: Boolean? = null

        override fun toString(): String {
            // Throws NullPointerException if customer_name is null.
            return customer_name!!
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data {
                // Consumes the one marker int, and the result has every field null.
                source.readInt()
                return Data()
            }
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
