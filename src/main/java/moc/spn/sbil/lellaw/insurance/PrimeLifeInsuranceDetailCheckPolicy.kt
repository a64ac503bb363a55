package moc.spn.sbil.lellaw.insurance

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class PrimeLifeInsuranceDetailCheckPolicy : NpsModel() {
    var data: Data? = null

    class Data : InsuranceCheckPolicyData() {
        /**
         * Amounts are Double here, unlike the String amounts in the sibling policy types, so they
         * need no parsing before arithmetic.
         */
        var premium_amount: Double? = null
        var customer_name: String? = null
        var address: String? = null
        var total_amount: Double? = null
        var policy_no: String? = null
        var product_name: String? = null
        var fine_amount: Double? = null
        var next_due_date: String? = null
        var pay_mode: String? = null
        var session_id: Int? = null
        var status: Boolean? = null

        override fun toString(): String {
            // Throws NullPointerException when customer_name is null.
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
                // Matches the single int from writeToParcel, and all fields come back null.
                source.readInt()
                return Data()
            }
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
