/*
 * Holds the reply to a TV bill enquiry whose Data payload carries seven strings and a list of
 * RenewalPlans, all passable as Parcelables. Data writes its strings first and the plan list last.
 * Its parcel constructor reads them back in that same order and hands each plan entry to
 * RenewalPlans.CREATOR. Both classes expose a companion CREATOR so the platform can rebuild them
 * from a parcel.
 */
package moc.spn.sbil.lellaw.tv.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

/** Services - SkyTvBillEnquiry */
class SkyTvBillEnquiry : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse {
        var Code: String
        var Message: String
        var SmartCardId: String
        var CustomerName: String
        var Balance: String
        var NoOfTv: String
        var OpenPlanId: String
        var renewalPlans: List<RenewalPlans>

        constructor(parcel: Parcel) {
            // Each read must sit at the same position as its write in writeToParcel, and a null
            // string read here is stored as the text "null".
            Code = parcel.readString().toString()
            Message = parcel.readString().toString()
            SmartCardId = parcel.readString().toString()
            CustomerName = parcel.readString().toString()
            Balance = parcel.readString().toString()
            NoOfTv = parcel.readString().toString()
            OpenPlanId = parcel.readString().toString()
            // The list is read last because writeTypedList appends it after the seven strings. If
            // the parcel held a null list, the !! throws NullPointerException.
            renewalPlans = parcel.createTypedArrayList<RenewalPlans>(RenewalPlans.CREATOR)!!
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Code)
            dest.writeString(Message)
            dest.writeString(SmartCardId)
            dest.writeString(CustomerName)
            dest.writeString(Balance)
            dest.writeString(NoOfTv)
            dest.writeString(OpenPlanId)
            // writeTypedList writes the element count and then each plan through
            // RenewalPlans.writeToParcel, which is the layout createTypedArrayList in the
            // constructor expects.
            dest.writeTypedList(renewalPlans)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(parcel)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class RenewalPlans : ServicesResponse {
        var PlanId: String
        var PlanName: String
        var PlanAmount: String
        var PlanDescription: String

        /**
         * Only the companion CREATOR calls this constructor, and its four reads follow the order
         * of writeToParcel below.
         */
        protected constructor(parcel: Parcel) {
            PlanId = parcel.readString().toString()
            PlanName = parcel.readString().toString()
            PlanAmount = parcel.readString().toString()
            PlanDescription = parcel.readString().toString()
        }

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
            /**
             * JvmField exposes CREATOR as a static field, the form the platform looks up when it
             * rebuilds a Parcelable.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<RenewalPlans> = object : Parcelable.Creator<RenewalPlans> {
                override fun createFromParcel(parcel: Parcel): RenewalPlans {
                    return RenewalPlans(parcel)
                }

                override fun newArray(size: Int): Array<RenewalPlans?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
