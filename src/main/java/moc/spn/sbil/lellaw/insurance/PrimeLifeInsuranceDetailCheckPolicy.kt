/*
 * Parcels one policy-check result in which the premium, total and fine amounts are nullable
 * Doubles and the session id is a nullable Int, alongside text fields. Data writes a leading int
 * and then every field. CREATOR.createFromParcel reads the int and then the fields in the same
 * order, so the two methods must change together.
 */
package moc.spn.sbil.lellaw.insurance

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class PrimeLifeInsuranceDetailCheckPolicy : NpsModel() {
    var data: Data? = null

    class Data : InsuranceCheckPolicyData() {
        /**
         * Nullable: a missing amount stays null and is never turned into 0.0 by the parcel code.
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
            // Returns an empty string when customer_name is null.
            return customer_name ?: ""
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
            // writeValue stores the type along with the number, so 1500.5 reads back as 1500.5 and
            // null reads back as null.
            dest.writeValue(premium_amount)
            dest.writeString(customer_name)
            dest.writeString(address)
            dest.writeValue(total_amount)
            dest.writeString(policy_no)
            dest.writeString(product_name)
            dest.writeValue(fine_amount)
            dest.writeString(next_due_date)
            dest.writeString(pay_mode)
            dest.writeValue(session_id)
            dest.writeValue(status)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data {
                // Reads the marker int written above, then the fields in the same order.
                source.readInt()
                return Data().apply {
                    // readValue gives Any?, and the cast to Double? accepts both a boxed Double
                    // and null. The order here must match the writer, since string slots and value
                    // slots would otherwise be read with the wrong type.
                    premium_amount = source.readValue(Double::class.java.classLoader) as Double?
                    customer_name = source.readString()
                    address = source.readString()
                    total_amount = source.readValue(Double::class.java.classLoader) as Double?
                    policy_no = source.readString()
                    product_name = source.readString()
                    fine_amount = source.readValue(Double::class.java.classLoader) as Double?
                    next_due_date = source.readString()
                    pay_mode = source.readString()
                    session_id = source.readValue(Int::class.java.classLoader) as Int?
                    status = source.readValue(Boolean::class.java.classLoader) as Boolean?
                }
            }
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
