/*
 * Models an ISP enquiry result that also lists renewal plans, all parcelable through Android's
 * Parcel. Data reads and writes eight strings and then a typed list whose elements are handled by
 * RenewalPlans' own CREATOR and writeToParcel, so the list sits last in the stream. Both classes
 * depend on reading fields in the exact order they were written, so any change to one side must be
 * mirrored on the other.
 */
package moc.spn.sbil.lellaw.isp.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class PrabhuNetEnquiry : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse {
        var Code:String
        var Message:String
        var BarahiUserName:String
        var AccountStatus:String
        var CustomerName:String
        var CurrentPlan:String
        var CurrentPlanExpiryDate:String
        var DueAmount:String
        var renewalPlans:List<RenewalPlans>

        constructor(parcel: Parcel) {
            Code = parcel.readString().toString()
            Message = parcel.readString().toString()
            BarahiUserName = parcel.readString().toString()
            AccountStatus = parcel.readString().toString()
            CustomerName = parcel.readString().toString()
            CurrentPlan = parcel.readString().toString()
            CurrentPlanExpiryDate = parcel.readString().toString()
            DueAmount = parcel.readString().toString()
            // createTypedArrayList reads the count written by writeTypedList, then builds each
            // entry with RenewalPlans.CREATOR; for two plans that is a count of 2 followed by two
            // groups of four strings. It returns null when a null list was written, and the !!
            // then throws NullPointerException.
            renewalPlans = parcel.createTypedArrayList(RenewalPlans.CREATOR)!!
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Code)
            dest.writeString(Message)
            dest.writeString(BarahiUserName)
            dest.writeString(AccountStatus)
            dest.writeString(CustomerName)
            dest.writeString(CurrentPlan)
            dest.writeString(CurrentPlanExpiryDate)
            dest.writeString(DueAmount)
            // Must stay last, matching the read order in the constructor.
            dest.writeTypedList(renewalPlans)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data>
            {
                override fun createFromParcel(source: Parcel): Data
                {
                    return Data(source)
                }

                override fun newArray(size: Int): Array<Data?>
                {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class RenewalPlans : ServicesResponse {
        var PlanId:String
        var PlanName:String
        var PlanAmount:String
        var PlanDescription:String

        /**
         * Protected, so outside code reaches it only through CREATOR, as the Data constructor
         * does.
         */
        protected constructor(parcel: Parcel) {
            PlanId = parcel.readString().toString()
            PlanName = parcel.readString().toString()
            PlanAmount = parcel.readString().toString()
            PlanDescription = parcel.readString().toString()
        }

        /**
         * Writes the four fields in the order the constructor reads them; writeTypedList calls
         * this once per plan.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(PlanId)
            dest.writeString(PlanName)
            dest.writeString(PlanAmount)
            dest.writeString(PlanDescription)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<RenewalPlans> = object : Parcelable.Creator<RenewalPlans>
            {
                override fun createFromParcel(source: Parcel): RenewalPlans
                {
                    return RenewalPlans(source)
                }

                override fun newArray(size: Int): Array<RenewalPlans?>
                {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
