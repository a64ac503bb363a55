/*
 * Models a bill enquiry reply as an optional Data record holding customer and office strings plus
 * a list of BillDetail lines. Both nested types parcel themselves. Data writes its nine strings,
 * then hands the list to writeTypedList, which calls each BillDetail's writeToParcel. Reading runs
 * the same path back through createTypedArrayList and BillDetail.CREATOR. The read order in each
 * constructor must match the write order exactly, or values land in the wrong fields.
 */
package moc.spn.sbil.lellaw.gov.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class NWSCBillEnquiry : NpsModel() {


    /**
     * Null until assigned. This model never fills it.
     */
    var data: Data? = null

    class Data : ServicesResponse {
        var Office: String
        var Message: String
        var CustomerId: String
        var CustomerName: String
        var Area: String
        var Lagat: String
        var OfficeCode: String
        var TotalDueAmount: String
        var TotalServiceCharge: String
        var BillDetail: ArrayList<BillDetail>

        /**
         * Office is declared first but read seventh, after OfficeCode, matching writeToParcel.
         * What counts is the parcel order, not the declaration order.
         */
        protected constructor(`in`: Parcel) {
            Message = `in`.readString().toString()
            CustomerId = `in`.readString().toString()
            CustomerName = `in`.readString().toString()
            Area = `in`.readString().toString()
            Lagat = `in`.readString().toString()
            OfficeCode = `in`.readString().toString()
            Office = `in`.readString().toString()
            TotalDueAmount = `in`.readString().toString()
            TotalServiceCharge = `in`.readString().toString()
            // createTypedArrayList returns null when a null list was written, and !! then throws
            // NullPointerException. An empty list reads back as an empty ArrayList.
            BillDetail = `in`.createTypedArrayList(NWSCBillEnquiry.BillDetail.CREATOR)!!
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Message)
            dest.writeString(CustomerId)
            dest.writeString(CustomerName)
            dest.writeString(Area)
            dest.writeString(Lagat)
            dest.writeString(OfficeCode)
            dest.writeString(Office)
            dest.writeString(TotalDueAmount)
            dest.writeString(TotalServiceCharge)
            // Writes a count followed by each BillDetail. The list cannot be null here because the
            // property is non-null.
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
                    return arrayOfNulls<Data>(size)
                }
            }
        }
    }

    class BillDetail : ServicesResponse {

        var BillFrom: String
        var BillTo: String
        var BillAmount: String
        var FineAmount: String
        var MeterRent: String
        var DiscountAmount: String
        var PayableAmount: String

        /**
         * Reads seven strings in writeToParcel's order. Each null string that was written comes
         * back as the text "null".
         */
        protected constructor(`in`: Parcel) {
            BillFrom = `in`.readString().toString()
            BillTo = `in`.readString().toString()
            BillAmount = `in`.readString().toString()
            FineAmount = `in`.readString().toString()
            MeterRent = `in`.readString().toString()
            DiscountAmount = `in`.readString().toString()
            PayableAmount = `in`.readString().toString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(BillFrom)
            dest.writeString(BillTo)
            dest.writeString(BillAmount)
            dest.writeString(FineAmount)
            dest.writeString(MeterRent)
            dest.writeString(DiscountAmount)
            dest.writeString(PayableAmount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BillDetail> = object : Parcelable.Creator<BillDetail> {
                override fun createFromParcel(`in`: Parcel): BillDetail {
                    return BillDetail(`in`)
                }

                override fun newArray(size: Int): Array<BillDetail?> {
                    return arrayOfNulls<BillDetail>(size)
                }
            }
        }
    }
}
