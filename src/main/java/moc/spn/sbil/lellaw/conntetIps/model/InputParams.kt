/*
 * Holds the eleven string parameters carried in a ConnectIPSLogin response and makes them
 * Parcelable, so they can move between Android components by writing and reading the fields in one
 * fixed order.
 */
package moc.spn.sbil.lellaw.conntetIps.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class InputParams : ServicesResponse {
    var TXNAMT: String = ""
    var MERCHANTID: String = ""
    var APPID: String = ""
    var APPNAME: String = ""
    var TXNID: String = ""
    var TXNDATE: String = ""
    var TXNCRNCY: String = ""
    var REFERENCEID: String = ""
    var PARTICULARS: String = ""
    var REMARKS: String = ""
    var TOKEN: String = ""

    /**
     * Writes the fields in declaration order, and the Parcel constructor reads them back in that
     * same order, so adding, removing or reordering a field means changing both, or values land in
     * the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(TXNAMT)
        dest.writeString(MERCHANTID)
        dest.writeString(APPID)
        dest.writeString(APPNAME)
        dest.writeString(TXNID)
        dest.writeString(TXNDATE)
        dest.writeString(TXNCRNCY)
        dest.writeString(REFERENCEID)
        dest.writeString(PARTICULARS)
        dest.writeString(REMARKS)
        dest.writeString(TOKEN)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Rebuilds an instance from a parcel made by writeToParcel by reading the eleven strings back
     * by position.
     */
    constructor(parcel: Parcel) : super() {
        TXNAMT = parcel.readString().toString()
        MERCHANTID = parcel.readString().toString()
        APPID = parcel.readString().toString()
        APPNAME = parcel.readString().toString()
        TXNID = parcel.readString().toString()
        TXNDATE = parcel.readString().toString()
        TXNCRNCY = parcel.readString().toString()
        REFERENCEID = parcel.readString().toString()
        PARTICULARS = parcel.readString().toString()
        REMARKS = parcel.readString().toString()
        TOKEN = parcel.readString().toString()
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InputParams> =
            object : Parcelable.Creator<InputParams> {
                override fun createFromParcel(parcel: Parcel): InputParams {
                    return InputParams(parcel)
                }

                override fun newArray(size: Int): Array<InputParams?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
