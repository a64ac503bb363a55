/*
 * Carries one policy-check result as a Data object under the nullable data field and moves it
 * through Android parcels. writeToParcel puts a leading int and then each field into the parcel.
 * CREATOR.createFromParcel rebuilds a Data by reading them back in exactly that order, so the two
 * methods form one format and must change together.
 */
package moc.spn.sbil.lellaw.insurance

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class JyotiLifeInsuranceCheckPolicy : NpsModel() {
    /**
     * Starts null and nothing here fills it, so readers must handle a missing Data.
     */
    var data: JyotiLifeInsuranceCheckPolicy.Data? = null

    class Data : InsuranceCheckPolicyData() {

        var policy_no: String? = null
        var name: String? = null
        var premium_amount: String? = null
        var fine_amount: String? = null
        var total_fine: String? = null
        var rebate_amount: String? = null
        var amount: String? = null
        var payment_date: String? = null
        var due_date: String? = null
        var next_due_date: String? = null
        var policy_status: String? = null
        var term: String? = null
        var maturity_date: String? = null
        var token: String? = null
        var unique_id_guid: String? = null
        /**
         * Parceled with writeValue, which stores the type along with the value, so null comes back
         * as null and 42 comes back as 42.
         */
        var session_id: Int? = null
        var status: Boolean? = null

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
            // writeString also takes null, so a null policy_no reads back as null. A new field
            // must go at the same position here and in createFromParcel, or every later read is
            // shifted.
            dest.writeString(policy_no)
            dest.writeString(name)
            dest.writeString(premium_amount)
            dest.writeString(fine_amount)
            dest.writeString(total_fine)
            dest.writeString(rebate_amount)
            dest.writeString(amount)
            dest.writeString(payment_date)
            dest.writeString(due_date)
            dest.writeString(next_due_date)
            dest.writeString(policy_status)
            dest.writeString(term)
            dest.writeString(maturity_date)
            dest.writeString(token)
            dest.writeString(unique_id_guid)
            dest.writeValue(session_id)
            dest.writeValue(status)
        }

        companion object CREATOR : Parcelable.Creator<JyotiLifeInsuranceCheckPolicy.Data> {
            override fun createFromParcel(source: Parcel): JyotiLifeInsuranceCheckPolicy.Data {
                // Reads the marker int written above, then the fields in the same order.
                source.readInt()
                return JyotiLifeInsuranceCheckPolicy.Data().apply {
                    policy_no = source.readString()
                    name = source.readString()
                    premium_amount = source.readString()
                    fine_amount = source.readString()
                    total_fine = source.readString()
                    rebate_amount = source.readString()
                    amount = source.readString()
                    payment_date = source.readString()
                    due_date = source.readString()
                    next_due_date = source.readString()
                    policy_status = source.readString()
                    term = source.readString()
                    maturity_date = source.readString()
                    token = source.readString()
                    unique_id_guid = source.readString()
                    // readValue returns Any?, and the cast restores Int?; a null written by
                    // writeValue reads back as null, which the nullable cast accepts.
                    session_id = source.readValue(Int::class.java.classLoader) as Int?
                    status = source.readValue(Boolean::class.java.classLoader) as Boolean?
                }
            }
            /**
             * Returns an array of the requested size with every slot null.
             */
            override fun newArray(size: Int): Array<JyotiLifeInsuranceCheckPolicy.Data?> = arrayOfNulls(size)
        }
    }
}
