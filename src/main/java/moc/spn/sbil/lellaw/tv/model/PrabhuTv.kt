/*
 * Models a TV customer lookup as an NpsModel whose data field holds one Data record. That record
 * carries customer details plus two plan lists, CurrentPlans and RenewalPlans. Each nested type
 * writes its fields in a fixed order in writeToParcel and reads them back in that same order in
 * its Parcel constructor, and its companion CREATOR calls that constructor. Data writes
 * currentPlans before renewalPlans, so each list is rebuilt by its own type's CREATOR.
 */
package moc.spn.sbil.lellaw.tv.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class PrabhuTv : NpsModel() {

    /**
     * Stays null unless assigned, since nothing in this class sets it.
     */
    var data: Data? = null

    class Data : ServicesResponse {

        var Code: String
        var Message: String
        var CasId: String
        var CustomerId: String
        var CustomerName: String
        var Balance: String
        var currentPlans: List<CurrentPlans>
        var renewalPlans: List<RenewalPlans>

        /**
         * Mirrors writeToParcel: six strings, then currentPlans, then renewalPlans. A string
         * written as null is read back by String.valueOf as the four-letter text "null", not as
         * null.
         */
        constructor(`in`: Parcel) : super() {
            Code = java.lang.String.valueOf(`in`.readString())
            Message = java.lang.String.valueOf(`in`.readString())
            CasId = java.lang.String.valueOf(`in`.readString())
            CustomerId = java.lang.String.valueOf(`in`.readString())
            CustomerName = java.lang.String.valueOf(`in`.readString())
            Balance = java.lang.String.valueOf(`in`.readString())
            // The !! throws if a list was parcelled as null. An empty list round-trips as empty.
            currentPlans = `in`.createTypedArrayList(CurrentPlans.CREATOR)!!
            renewalPlans = `in`.createTypedArrayList(RenewalPlans.CREATOR)!!




        }



        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Code)
            dest.writeString(Message)
            dest.writeString(CasId)
            dest.writeString(CustomerId)
            dest.writeString(CustomerName)
            dest.writeString(Balance)
            // Swapping these two lines without swapping the reads would make the constructor parse
            // current-plan entries, two strings each, as renewal plans, four strings each, and
            // misread everything after them.
            dest.writeTypedList(currentPlans)
            dest.writeTypedList(renewalPlans)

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
    class RenewalPlans : ServicesResponse {
        var PlanId: String
        var PlanName: String
        var PlanAmount: String
        var PlanDescription: String

        /**
         * Field order is id, name, amount, description, matching writeToParcel below.
         */
        constructor(`in`: Parcel) : super() {
            PlanId = java.lang.String.valueOf(`in`.readString())
            PlanName = java.lang.String.valueOf(`in`.readString())
            PlanAmount = java.lang.String.valueOf(`in`.readString())
            PlanDescription = java.lang.String.valueOf(`in`.readString())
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
            @JvmField
            val CREATOR: Parcelable.Creator<RenewalPlans> =
                object : Parcelable.Creator<RenewalPlans> {
                    override fun createFromParcel(`in`: Parcel): RenewalPlans {
                        return RenewalPlans(`in`)
                    }

                    override fun newArray(size: Int): Array<RenewalPlans?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
    class CurrentPlans : ServicesResponse {
        var PlanName: String
        var PlanExpiryDate: String

        /**
         * Two strings, read in the order writeToParcel writes them; a null expiry date comes back
         * as "null".
         */
        constructor(`in`: Parcel) : super() {
            PlanName = java.lang.String.valueOf(`in`.readString())
            PlanExpiryDate = java.lang.String.valueOf(`in`.readString())
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(PlanName)
            dest.writeString(PlanExpiryDate)
        }

        /**
         * 0 because no field is a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CurrentPlans> =
                object : Parcelable.Creator<CurrentPlans> {
                    override fun createFromParcel(`in`: Parcel): CurrentPlans {
                        return CurrentPlans(`in`)
                    }

                    override fun newArray(size: Int): Array<CurrentPlans?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
