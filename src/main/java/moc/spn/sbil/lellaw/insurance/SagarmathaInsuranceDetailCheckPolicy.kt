package moc.spn.sbil.lellaw.insurance

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class SagarmathaInsuranceDetailCheckPolicy : NpsModel() {
    var data: Data? = null

    class Data : InsuranceCheckPolicyData() {

        var debit_note_no: String? = null
        var name: String? = null
        var address: String? = null
        var contact_no: String? = null
        var payable_amount: String? = null
        var session_id: String? = null
        var status: Boolean? = null

        override fun toString(): String {
            // Throws NullPointerException when name is null, so call this only after it is set.
            return name!!
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data {
                // Reads the one marker int written above. debit_note_no, payable_amount and the
                // other fields come back null.
                source.readInt()
                return Data()
            }
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
