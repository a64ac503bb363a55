package moc.spn.sbil.lellaw.insurance

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class JyotiLifeInsuranceCheckPolicy : NpsModel() {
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
        var session_id: Int? = null
        var status: Boolean? = null

        override fun toString(): String {
            // Throws NullPointerException when name is null, so call this only after the response
            // has set name.
            return name!!
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only this one marker int goes into the parcel, and no field is written.
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<JyotiLifeInsuranceCheckPolicy.Data> {
            override fun createFromParcel(source: Parcel): JyotiLifeInsuranceCheckPolicy.Data {
                // Must read exactly the one int written above to keep the parcel position in step.
                // The returned Data has every field null.
                source.readInt()
                return JyotiLifeInsuranceCheckPolicy.Data()
            }
            override fun newArray(size: Int): Array<JyotiLifeInsuranceCheckPolicy.Data?> = arrayOfNulls(size)
        }
    }
}
