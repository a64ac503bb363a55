/*
 * Holds an enquiry result whose Data, with its nested RenewalPlans list, is rebuilt from and
 * written to an Android Parcel. Data and RenewalPlans read their fields from the parcel in
 * declaration order, and writeToParcel writes them in that same order, so the two sequences must
 * change together. Each CREATOR is the factory the platform calls to rebuild instances.
 */
package moc.spn.sbil.lellaw.isp.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class ArrownetEnquiry : NpsModel() {
    var data: Data? = null

    class Data(parcel: Parcel) : ServicesResponse() {
        /**
         * A null string in the parcel becomes the text "null" through Kotlin's nullable toString,
         * so these properties never hold null.
         */
        var Code: String = parcel.readString().toString()
        var Message: String = parcel.readString().toString()
        var ArrownetUserName: String = parcel.readString().toString()
        var CustomerName: String = parcel.readString().toString()
        var PaymentMessage: String = parcel.readString().toString()
        var BillAmount: String = parcel.readString().toString()
        /**
         * This is read last to match writeToParcel, and a null list in the parcel makes the !!
         * throw. With three plans, the count 3 is read and CREATOR builds each plan from its four
         * strings.
         */
        var RenewalPlans: MutableList<RenewalPlans> = parcel.createTypedArrayList(ArrownetEnquiry.RenewalPlans.CREATOR)!!

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Code)
            dest.writeString(Message)
            dest.writeString(ArrownetUserName)
            dest.writeString(CustomerName)
            dest.writeString(PaymentMessage)
            dest.writeString(BillAmount)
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
     * The constructor is protected, so in this file a plan is only built through CREATOR from a
     * parcel.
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
