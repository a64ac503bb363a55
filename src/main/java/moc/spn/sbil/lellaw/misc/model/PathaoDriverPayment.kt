/*
 * Models a response listing payment options. Each option has a number, title, purpose prefix,
 * position, minimum and maximum amounts as strings, a flag, and an optional list of preset Amount
 * entries. Both Data and Amount are Parcelable. Data writes its Amount list through Amount's
 * CREATOR, so a whole option, presets included, travels in one Parcel. The read and write orders
 * must stay matched in each class.
 */
package moc.spn.sbil.lellaw.misc.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class PathaoDriverPayment : NpsModel() {
    var data: List<Data>? = null

    class Data() : ServicesResponse(), Parcelable {

        var payment_number: String? = null
        /**
         * This is a nullable Boolean, so it goes through writeValue and readValue. Those calls
         * keep a type tag that lets null survive, which a plain boolean write could not do.
         */
        var amount_frm_dropdown: Boolean? = null
        var position: String? = null
        var min_amount: String? = null
        var max_amount: String? = null
        var payment_title: String? = null
        var purpose_prefix: String? = null
        var amount_list: List<Amount>? = null

        constructor(parcel: Parcel) : this() {
            payment_number = parcel.readString()
            amount_frm_dropdown = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            position = parcel.readString()
            min_amount = parcel.readString()
            max_amount = parcel.readString()
            payment_title = parcel.readString()
            purpose_prefix = parcel.readString()
            // Rebuilds the list with Amount's CREATOR. A null list written by writeTypedList comes
            // back as null, not as an empty list.
            amount_list = parcel.createTypedArrayList(Amount)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(payment_number)
            parcel.writeValue(amount_frm_dropdown)
            parcel.writeString(position)
            parcel.writeString(min_amount)
            parcel.writeString(max_amount)
            parcel.writeString(payment_title)
            parcel.writeString(purpose_prefix)
            parcel.writeTypedList(amount_list)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Holds one preset amount with its label. It is declared beside Data rather than inside it,
     * and it is parceled as two strings in a fixed order.
     */
    class Amount() : ServicesResponse(), Parcelable {
        var amountlabel: String? = null
        var amount: String? = null

        constructor(parcel: Parcel) : this() {
            amountlabel = parcel.readString()
            amount = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(amountlabel)
            parcel.writeString(amount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Amount> {
            override fun createFromParcel(parcel: Parcel): Amount {
                return Amount(parcel)
            }

            override fun newArray(size: Int): Array<Amount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
