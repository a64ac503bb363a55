/*
 * Holds a flight search response in an NpsModel. Its Data carries a code, a message, the sector
 * endpoints and the outbound and inbound FlightItem lists. Data's constructor reads these from a
 * Parcel, and writeToParcel writes them back in the same order.
 */
package moc.spn.sbil.lellaw.flight.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class Flight : NpsModel() {
    var data: Data? = null

    class Data(parcel: Parcel) : ServicesResponse() {

        var Code      = parcel.readString().toString()
        var Message   = parcel.readString().toString()
        var SectorFrom = parcel.readString().toString()
        var SectorTo   = parcel.readString().toString()

        /**
         * Outbound must be read before Inbound to match the order writeToParcel writes them. Both
         * lists are rebuilt through FlightItem.CREATOR.
         */
        var Outbound: List<FlightModeDetail.FlightItem> = parcel.createTypedArrayList<FlightModeDetail.FlightItem>(FlightModeDetail.FlightItem.CREATOR) as List<FlightModeDetail.FlightItem>
        var Inbound: List<FlightModeDetail.FlightItem>  = parcel.createTypedArrayList<FlightModeDetail.FlightItem>(FlightModeDetail.FlightItem.CREATOR) as List<FlightModeDetail.FlightItem>

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(Code)
            parcel.writeString(Message)
            parcel.writeString(SectorFrom)
            parcel.writeString(SectorTo)
            parcel.writeTypedList(Outbound)
            parcel.writeTypedList(Inbound)
        }

        override fun describeContents(): Int = 0

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which the Parcelable framework looks up
             * by name.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(`in`: Parcel): Data = Data(`in`)
                override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
            }
        }
    }
}
