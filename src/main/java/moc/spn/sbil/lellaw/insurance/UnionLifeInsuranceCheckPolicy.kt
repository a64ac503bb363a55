/*
 * Parcels one policy-check result whose amounts, dates, term and session id are strings, plus a
 * nullable Boolean status. Data writes a leading int and then each field, and
 * CREATOR.createFromParcel reads them back in the same order. The outer class holds the result
 * under data, which starts null.
 */
package moc.spn.sbil.lellaw.insurance

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class UnionLifeInsuranceCheckPolicy : NpsModel() {
    var data: Data? = null

    class Data : InsuranceCheckPolicyData() {

        var amount: String? = null
        var due_date: String? = null
        var adjustment_amount: String? = null
        var fine_amount: String? = null
        var maturity_date: String? = null
        var name: String? = null
        var next_due_date: String? = null
        var pay_mode: String? = null
        var payment_date: String? = null
        var policy_no: String? = null
        var policy_status: String? = null
        var premium_amount: String? = null
        var session_id: String? = null
        /**
         * Declared between session_id and term, and also written and read between them, so status
         * is not the last value in the parcel.
         */
        var status: Boolean? = null
        var term: String? = null

        override fun toString(): String {
            // Returns an empty string when name is null.
            return name ?: ""
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A marker int goes into the parcel, followed by the fields.
            dest.writeInt(1)
            dest.writeString(amount)
            dest.writeString(due_date)
            dest.writeString(adjustment_amount)
            dest.writeString(fine_amount)
            dest.writeString(maturity_date)
            dest.writeString(name)
            dest.writeString(next_due_date)
            dest.writeString(pay_mode)
            dest.writeString(payment_date)
            dest.writeString(policy_no)
            dest.writeString(policy_status)
            dest.writeString(premium_amount)
            dest.writeString(session_id)
            // status goes through writeValue while term after it goes through writeString. The
            // reader must call readValue and then readString in that order, or term would be read
            // from the status slot.
            dest.writeValue(status)
            dest.writeString(term)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data {
                // Reads the marker int written above, then the fields in the same order.
                source.readInt()
                return Data().apply {
                    amount = source.readString()
                    due_date = source.readString()
                    adjustment_amount = source.readString()
                    fine_amount = source.readString()
                    maturity_date = source.readString()
                    name = source.readString()
                    next_due_date = source.readString()
                    pay_mode = source.readString()
                    payment_date = source.readString()
                    policy_no = source.readString()
                    policy_status = source.readString()
                    premium_amount = source.readString()
                    session_id = source.readString()
                    // The cast to Boolean? accepts null, so a status that was null when written
                    // stays null here.
                    status = source.readValue(Boolean::class.java.classLoader) as Boolean?
                    term = source.readString()
                }
            }
            /**
             * Returns an array of the given size with all slots null.
             */
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
