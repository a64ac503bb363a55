/*
 * Carries a bill enquiry response in which Data holds customer and office details, a total due
 * amount and a BillDetail breakdown, all as strings. Both Data and BillDetail are Parcelable. Data
 * writes its seven strings, then BillDetail's runtime class name, then BillDetail itself, and its
 * Parcel constructor reads them back in the same order. readParcelable then hands off to
 * BillDetail's CREATOR, which reads the seven breakdown strings in the order BillDetail writes
 * them.
 */
package moc.spn.sbil.lellaw.gov.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class UpabhoktaSamitiBillEnquiry : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse {
        var CustomerId: String
        var CustomerName: String
        var CustomerMobile: String
        var CustomerAddress: String
        var OfficeCode: String
        var Office: String
        var TotalDueAmount: String
        /**
         * Assigned only by the Parcel constructor, which is Data's only constructor, so it is set
         * on every instance.
         */
        lateinit var BillDetail: BillDetail

        override fun describeContents(): Int {
            return 0
        }

        protected constructor(`in`: Parcel) {
            CustomerId = `in`.readString().toString()
            CustomerName = `in`.readString().toString()
            CustomerMobile = `in`.readString().toString()
            CustomerAddress = `in`.readString().toString()
            OfficeCode = `in`.readString().toString()
            Office = `in`.readString().toString()
            TotalDueAmount = `in`.readString().toString()
            // The class name stored by writeToParcel serves only to find a class loader. If
            // Class.forName cannot resolve it, ClassNotFoundException propagates out of the
            // constructor and createFromParcel.
            val billDetail_type = `in`.readString().toString()
            // The !! throws NullPointerException when the stored parcelable is null.
            BillDetail = `in`.readParcelable<Parcelable>(Class.forName(billDetail_type).classLoader)!! as BillDetail
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(CustomerId)
            dest.writeString(CustomerName)
            dest.writeString(CustomerMobile)
            dest.writeString(CustomerAddress)
            dest.writeString(OfficeCode)
            dest.writeString(Office)
            dest.writeString(TotalDueAmount)
            // Writing the name first lets the reader pick a class loader before it reads the
            // object.
            dest.writeString(BillDetail.javaClass.name)
            dest.writeParcelable(BillDetail as Parcelable, 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data?> = object : Parcelable.Creator<Data?> {
                override fun createFromParcel(`in`: Parcel): Data? {
                    return Data(`in`)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The amounts are kept as text. Nothing here parses them or checks that TotalDues matches the
     * parts.
     */
    class BillDetail : ServicesResponse {
        var CurrentMonthDues: String
        var CurrentMonthFine: String
        var CurrentMonthDiscount: String
        var PreviousDues: String
        var TotalCreditSaleAmount: String
        var TotalAdvanceAmount: String
        var TotalDues: String

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here must mirror writeToParcel below, or each value lands in the wrong
         * property.
         */
        protected constructor(`in`: Parcel) {
            CurrentMonthDues = `in`.readString().toString()
            CurrentMonthFine = `in`.readString().toString()
            CurrentMonthDiscount = `in`.readString().toString()
            PreviousDues = `in`.readString().toString()
            TotalCreditSaleAmount = `in`.readString().toString()
            TotalAdvanceAmount = `in`.readString().toString()
            TotalDues = `in`.readString().toString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(CurrentMonthDues)
            dest.writeString(CurrentMonthFine)
            dest.writeString(CurrentMonthDiscount)
            dest.writeString(PreviousDues)
            dest.writeString(TotalCreditSaleAmount)
            dest.writeString(TotalAdvanceAmount)
            dest.writeString(TotalDues)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BillDetail?> = object : Parcelable.Creator<BillDetail?> {
                override fun createFromParcel(`in`: Parcel): BillDetail? {
                    return BillDetail(`in`)
                }

                override fun newArray(size: Int): Array<BillDetail?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
