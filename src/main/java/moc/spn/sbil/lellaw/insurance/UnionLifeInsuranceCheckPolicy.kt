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
        var status: Boolean? = null
        var term: String? = null

        override fun toString(): String {
            // Throws NullPointerException when name is null, so call this only once the response
            // has set it.
            return name!!
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // No field is written, only one marker int, and createFromParcel must read exactly one
            // int back.
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data {
                source.readInt()
                // The returned Data has every field null, including policy_no and session_id.
                return Data()
            }
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
