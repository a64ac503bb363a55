/*
 * Models an enquiry result whose Data holds five strings followed by a RenewalPlans list, with
 * both classes serialized through an Android Parcel. Construction reads the parcel in property
 * order and writeToParcel writes in that order. The two must stay aligned, or later fields take
 * each other's values. The nested CREATOR objects are how the platform rebuilds each class.
 */
package moc.spn.sbil.lellaw.isp.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class ClassicTechBillEnquiry : NpsModel() {
    var data: Data? = null

    class Data(parcel: Parcel) : ServicesResponse() {
        /**
         * Each readString result passes through Kotlin's nullable toString, so a null entry
         * becomes "null" and the property stays non-null.
         */
        var Code: String = parcel.readString().toString()
        var Message: String = parcel.readString().toString()
        var ClassicTechUserName: String = parcel.readString().toString()
        var CustomerAddress: String = parcel.readString().toString()
        var CustomerName: String = parcel.readString().toString()
        /**
         * This is read after the five strings because it is written after them, and a null list in
         * the parcel makes !! throw a NullPointerException.
         */
        var RenewalPlans: MutableList<RenewalPlans> = parcel.createTypedArrayList(ClassicTechBillEnquiry.RenewalPlans.CREATOR)!!

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Code)
            dest.writeString(Message)
            dest.writeString(ClassicTechUserName)
            dest.writeString(CustomerAddress)
            dest.writeString(CustomerName)
            dest.writeTypedList(RenewalPlans)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(parcel)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Only CREATOR calls this protected constructor here, so a plan in this file always comes from
     * a parcel, reading its four strings in order.
     */
    class RenewalPlans protected constructor(parcel: Parcel) : ServicesResponse() {
        var PlanId: String = parcel.readString().toString()
        var PlanName: String = parcel.readString().toString()
        var PlanAmount: String = parcel.readString().toString()
        var PlanDescription: String = parcel.readString().toString()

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
            val CREATOR: Parcelable.Creator<RenewalPlans> = object : Parcelable.Creator<RenewalPlans> {
                override fun createFromParcel(`in`: Parcel): RenewalPlans {
                    return RenewalPlans(`in`)
                }

                override fun newArray(size: Int): Array<RenewalPlans?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
