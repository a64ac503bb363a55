/*
 * Models the KUKL bill enquiry response, whose data block carries the bill as nullable strings.
 * Data extends ServicesResponse and is made Parcelable by hand: writeToParcel writes the ten
 * fields in one fixed order, and the Parcel constructor reads them back in that same order.
 * CREATOR joins the two so Android can rebuild a Data from a Parcel. Adding, dropping or moving a
 * field needs the same change in both lists.
 */
package moc.spn.sbil.lellaw.services.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class KUKLBillEnquiry : NpsModel()
{
    var data: Data? = null

    class Data() : ServicesResponse(){
        var billMonth: String?= null
        var address: String? = null
        var areaNo: String? = null
        var penalty: String? = null
        var board_amount: String? = null
        var name: String? = null
        var net_amount: String? = null
        var customerNo: String? = null
        var connectionNo: String? = null
        var result: String? = null

        /**
         * Reads must follow writeToParcel's order exactly, because readString takes values by
         * position. If address were read first, it would receive the written billMonth. A field
         * written as null comes back as null.
         */
        constructor(parcel: Parcel) : this() {
            billMonth = parcel.readString()
            address = parcel.readString()
            areaNo = parcel.readString()
            penalty = parcel.readString()
            board_amount = parcel.readString()
            name = parcel.readString()
            net_amount = parcel.readString()
            customerNo = parcel.readString()
            connectionNo = parcel.readString()
            result = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(billMonth)
            parcel.writeString(address)
            parcel.writeString(areaNo)
            parcel.writeString(penalty)
            parcel.writeString(board_amount)
            parcel.writeString(name)
            parcel.writeString(net_amount)
            parcel.writeString(customerNo)
            parcel.writeString(connectionNo)
            parcel.writeString(result)
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so Android finds it when unparceling; newArray returns an array of nulls
         * of the requested size.
         */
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
