/*
 * Models a response whose single Data entry carries cash back, discount, service charge and
 * payable amount, all as strings. Outside code can read data but cannot assign it. Data is
 * Parcelable, with matching write and read orders.
 */
package moc.spn.sbil.lellaw.misc.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class CommissionServiceChargeDiscount : NpsModel() {
    var data: Data? = null
        private set

    class Data : ServicesResponse, Parcelable {
        var cash_back: String? = null
        var discount: String? = null
        var service_charge: String? = null
        var payable_amount: String? = null

        /**
         * This is Data's only constructor, so Data objects are built from a Parcel, for example
         * through CREATOR. The reads follow writeToParcel's order field for field.
         */
        constructor(parcel: Parcel) : super() {
            cash_back = parcel.readString()
            discount = parcel.readString()
            service_charge = parcel.readString()
            payable_amount = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cash_back)
            parcel.writeString(discount)
            parcel.writeString(service_charge)
            parcel.writeString(payable_amount)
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
}
