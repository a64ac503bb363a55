/*
 * Models another ISP enquiry result carrying account details plus a list of renewal plans, moved
 * between Android components through a Parcel. Data handles eight strings followed by a typed
 * list, and the nested RenewalPlans class writes and rebuilds each list element through its own
 * writeToParcel and CREATOR. Reads and writes must visit fields in identical order, because the
 * parcel stores values only by position.
 */
package moc.spn.sbil.lellaw.isp.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class TechmindsEnquiry : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse {
        var Code:String
        var Message:String
        var TechmindsUserName:String
        var CustomerName:String
        var PaymentMessage:String
        var Expiration:String
        var Balance:String
        var MonthlyCharge:String
        var renewalPlans:List<RenewalPlans>

        /**
         * Each readString result passes through toString(), so a null entry yields the text "null"
         * and the non-null String fields are always assigned.
         */
        constructor(parcel: Parcel) {
            Code = parcel.readString().toString()
            Message = parcel.readString().toString()
            TechmindsUserName = parcel.readString().toString()
            CustomerName = parcel.readString().toString()
            PaymentMessage = parcel.readString().toString()
            Expiration = parcel.readString().toString()
            Balance = parcel.readString().toString()
            MonthlyCharge = parcel.readString().toString()
            // Reads the element count, then one RenewalPlans per entry via its CREATOR; an empty
            // list gives an empty ArrayList, while a null-list marker makes createTypedArrayList
            // return null and the !! throw.
            renewalPlans = parcel.createTypedArrayList(RenewalPlans.CREATOR)!!
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Code)
            dest.writeString(Message)
            dest.writeString(TechmindsUserName)
            dest.writeString(CustomerName)
            dest.writeString(PaymentMessage)
            dest.writeString(Expiration)
            dest.writeString(Balance)
            dest.writeString(MonthlyCharge)
            // Writes the list size and then each plan, so it must follow the eight strings just as
            // the constructor expects.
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
         * Protected, so instances come only from CREATOR when a parcel is read.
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
