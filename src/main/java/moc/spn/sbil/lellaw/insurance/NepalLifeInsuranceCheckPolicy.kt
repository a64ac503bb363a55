/*
 * Parcels one policy-check result. Data keeps its amounts, dates and session id as strings and its
 * status as a nullable Boolean. Its writeToParcel and CREATOR.createFromParcel share one field
 * order behind a leading int. The outer class holds the Data under data, which starts null.
 */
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
        var session_id: String? = null
        var status: Boolean? = null

        override fun toString(): String {
            // Returns an empty string when customer_name is null.
            return customer_name ?: ""
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The leading 1 carries no field; createFromParcel reads and drops it, so both sides
            // must keep it or both must drop it.
            dest.writeInt(1)
            dest.writeString(amount)
            dest.writeString(customer_name)
            dest.writeString(due_date)
            dest.writeString(fine_amount)
            dest.writeString(policy_no)
            dest.writeString(premium_amount)
            dest.writeString(rebate_amount)
            // session_id is a String here and is written with writeString, so createFromParcel
            // must read it with readString at the same position.
            dest.writeString(session_id)
            // writeValue stores the type with the value, so a null status reads back as null and
            // true reads back as true.
            dest.writeValue(status)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data {
                // Reads the marker int written above, then the fields in the same order.
                source.readInt()
                return Data().apply {
                    amount = source.readString()
                    customer_name = source.readString()
                    due_date = source.readString()
                    fine_amount = source.readString()
                    policy_no = source.readString()
                    premium_amount = source.readString()
                    rebate_amount = source.readString()
                    session_id = source.readString()
                    status = source.readValue(Boolean::class.java.classLoader) as Boolean?
                }
            }
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
