/*
 * Models a response holding a list of agent entries, each with a name and with latitude and
 * longitude kept as strings. Each Data entry is Parcelable, so it can pass through a Parcel, with
 * its three fields written and read back in one fixed order.
 */
package moc.spn.sbil.lellaw.misc.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class ChhitoPaisaAgent : NpsModel() {
    var data: List<Data>? = null

    class Data() : ServicesResponse(), Parcelable {
        var AgentName: String? = null
        var Latitude: String? = null
        var Longitude: String? = null

        /**
         * Reads the fields in the same order that writeToParcel writes them. Changing one order
         * without the other would shift every value into the wrong field.
         */
        constructor(parcel: Parcel) : this() {
            AgentName = parcel.readString()
            Latitude = parcel.readString()
            Longitude = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(AgentName)
            parcel.writeString(Latitude)
            parcel.writeString(Longitude)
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
