/*
 * Models an enquiry reply whose Data holds nine string fields, from voucher and office codes to
 * the amounts, and moves them across a Parcel. Data has only a Parcel constructor, so each
 * instance is built by reading a parcel, and CREATOR is the entry point Android uses for that.
 */
package moc.spn.sbil.lellaw.govReveneuBill.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class IRDEnquiry : NpsModel() {
    var data: Data? = null

    /**
     * The nine fields are declared without values and filled in the init block, which Kotlin runs
     * as part of this constructor.
     */
    class Data(`in`: Parcel) : ServicesResponse() {
        var VoucherCode: String
        var BillerCode: String
        var OfficeCode: String
        var OfficeName: String
        var CustomerName: String
        var BankName: String
        var Amount: String
        var ServiceCharge: String
        var TotalAmount: String

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(VoucherCode)
            dest.writeString(BillerCode)
            dest.writeString(OfficeCode)
            dest.writeString(OfficeName)
            dest.writeString(CustomerName)
            dest.writeString(BankName)
            dest.writeString(Amount)
            dest.writeString(ServiceCharge)
            dest.writeString(TotalAmount)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reads the nine strings in exactly the order writeToParcel writes them, VoucherCode first
         * and TotalAmount last; a change to one list must be made to the other.
         */
        init {
            VoucherCode = `in`.readString().toString()
            BillerCode = `in`.readString().toString()
            OfficeCode = `in`.readString().toString()
            OfficeName = `in`.readString().toString()
            CustomerName = `in`.readString().toString()
            BankName = `in`.readString().toString()
            Amount = `in`.readString().toString()
            ServiceCharge = `in`.readString().toString()
            TotalAmount = `in`.readString().toString()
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
