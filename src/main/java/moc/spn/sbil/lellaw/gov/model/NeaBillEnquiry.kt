/*
 * Models a bill enquiry reply as an optional Data record of eight strings and a list of BillDetail
 * lines, each with six strings. Data.writeToParcel writes its strings and then the list via
 * writeTypedList, which calls each line's writeToParcel. The Parcel constructor reads the strings
 * in the same order and rebuilds the list through createTypedArrayList with BillDetail.CREATOR.
 * Reordering a read without its matching write shifts every later field.
 */
package moc.spn.sbil.lellaw.gov.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class NeaBillEnquiry : NpsModel() {


    /**
     * Null until assigned.
     */
    var data: Data? = null

    class Data : ServicesResponse {
        var Code: String
        var Message: String
        var SCNo: String
        var CustomerName: String
        var ConsumerId: String
        var OfficeCode: String
        var Office: String
        var TotalDueAmount: String
        var BillDetail: ArrayList<BillDetail>

        /**
         * Code comes first in the parcel, then Message. A null string written reads back as the
         * text "null" via toString().
         */
        constructor(`in`: Parcel) {
            Code = `in`.readString().toString()
            Message = `in`.readString().toString()
            SCNo = `in`.readString().toString()
            CustomerName = `in`.readString().toString()
            ConsumerId = `in`.readString().toString()
            OfficeCode = `in`.readString().toString()
            Office = `in`.readString().toString()
            TotalDueAmount = `in`.readString().toString()
            // A null list in the parcel makes createTypedArrayList return null, and !! then
            // throws. An empty list gives an empty ArrayList.
            BillDetail = `in`.createTypedArrayList(NeaBillEnquiry.BillDetail.CREATOR)!!
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Code)
            dest.writeString(Message)
            dest.writeString(SCNo)
            dest.writeString(CustomerName)
            dest.writeString(ConsumerId)
            dest.writeString(OfficeCode)
            dest.writeString(Office)
            dest.writeString(TotalDueAmount)
            // Must stay last, because the constructor reads the list after TotalDueAmount.
            dest.writeTypedList(BillDetail)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(`in`: Parcel): Data {
                    return Data(`in`)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class BillDetail : ServicesResponse {

        var BillDate: String
        var DueBillOf: String
        var BillAmount: String
        var NoOfDays: String
        var Status: String
        var PayableAmount: String

        /**
         * Public, unlike NWSCBillEnquiry.BillDetail, so outside code can build a line from a
         * parcel directly. The six reads follow writeToParcel's order.
         */
        constructor(`in`: Parcel) {
            BillDate = `in`.readString().toString()
            DueBillOf = `in`.readString().toString()
            BillAmount = `in`.readString().toString()
            NoOfDays = `in`.readString().toString()
            Status = `in`.readString().toString()
            PayableAmount = `in`.readString().toString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(BillDate)
            dest.writeString(DueBillOf)
            dest.writeString(BillAmount)
            dest.writeString(NoOfDays)
            dest.writeString(Status)
            dest.writeString(PayableAmount)
        }

        /**
         * Zero means there are no file descriptors in the parcelled content.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BillDetail> = object : Parcelable.Creator<BillDetail> {
                override fun createFromParcel(`in`: Parcel): BillDetail {
                    return BillDetail(`in`)
                }

                // Gives a null-filled array of the requested size for the framework to fill.
                override fun newArray(size: Int): Array<BillDetail?> {
                    return arrayOfNulls<BillDetail>(size)
                }
            }
        }
    }
}
