/*
 * Holds a flight booking result in an NpsModel. Its Data's constructor reads six nullable strings
 * from a Parcel, and writeToParcel writes them in that exact order. Adding or moving a field means
 * changing both sides together.
 */
package moc.spn.sbil.lellaw.flight.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class FlightBooking : NpsModel() {
    var data: Data? = null

    class Data(parcel: Parcel) : ServicesResponse() {

        var ticket_id: String?      = parcel.readString()
        var message: String?        = parcel.readString()
        var payable_amount: String? = parcel.readString()
        var ttl_date: String?       = parcel.readString()
        var ttl_time: String?       = parcel.readString()
        var ttl_duration: String?   = parcel.readString()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(ticket_id)
            parcel.writeString(message)
            parcel.writeString(payable_amount)
            parcel.writeString(ttl_date)
            parcel.writeString(ttl_time)
            parcel.writeString(ttl_duration)
        }

        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR gives the static field the Parcelable framework requires,
         * without a JvmField-annotated property.
         */
        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data = Data(parcel)
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }
}
