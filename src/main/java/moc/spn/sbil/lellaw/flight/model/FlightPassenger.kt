/*
 * Holds one passenger's title, names and nationality as nullable strings and moves them through an
 * Android Parcel. writeToParcel and the parcel constructor use the same four-field order, so both
 * must change together.
 */
package moc.spn.sbil.lellaw.flight.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class FlightPassenger:ServicesResponse {
    var title:String?=null
    var first_name: String? = null
    var last_name: String? = null
    var nationality: String? = null

    /**
     * Delegates to the no-argument constructor, so the fields are first empty strings and are then
     * replaced by what was read, which can be null.
     */
    constructor(parcel: Parcel) : this() {
        title = parcel.readString()
        first_name = parcel.readString()
        last_name = parcel.readString()
        nationality=parcel.readString()

    }
    constructor(){
        title=""
        first_name=""
        last_name=""
        nationality=""
    }
    constructor(title:String?, first_name: String?, last_name: String?, nationality:String?){
        this.title=title
        this.first_name=first_name
        this.last_name=last_name
        this.nationality=nationality
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(first_name)
        parcel.writeString(last_name)
        parcel.writeString(nationality)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR becomes a static CREATOR field on FlightPassenger, which
     * Android uses to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<FlightPassenger> {
        override fun createFromParcel(parcel: Parcel): FlightPassenger {
            return FlightPassenger(parcel)
        }

        override fun newArray(size: Int): Array<FlightPassenger?> {
            return arrayOfNulls(size)
        }
    }

}
