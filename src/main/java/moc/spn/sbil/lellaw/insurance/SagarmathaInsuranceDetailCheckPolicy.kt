/*
 * Parcels one policy-check result whose values are all strings apart from a nullable Boolean
 * status. Data's writeToParcel and CREATOR.createFromParcel share one field order behind a leading
 * int, and the outer class holds the Data under data, which starts null.
 */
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
        /**
         * Kept as text, so the parcel code does no number parsing; any arithmetic on it needs a
         * conversion by the caller.
         */
        var payable_amount: String? = null
        var session_id: String? = null
        var status: Boolean? = null

        override fun toString(): String {
            // Returns an empty string when name is null.
            return name ?: ""
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The leading 1 is read and discarded by createFromParcel; both sides must keep it, or
            // every field after it shifts by one slot.
            dest.writeInt(1)
            dest.writeString(debit_note_no)
            dest.writeString(name)
            dest.writeString(address)
            dest.writeString(contact_no)
            dest.writeString(payable_amount)
            dest.writeString(session_id)
            // writeValue stores a type tag with the value, so a null status reads back as null.
            dest.writeValue(status)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data {
                // Reads the marker int written above, then the fields in the same order.
                source.readInt()
                return Data().apply {
                    debit_note_no = source.readString()
                    name = source.readString()
                    address = source.readString()
                    contact_no = source.readString()
                    payable_amount = source.readString()
                    session_id = source.readString()
                    status = source.readValue(Boolean::class.java.classLoader) as Boolean?
                }
            }
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
