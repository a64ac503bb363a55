/*
 * Carries an enquiry result as Data, which adds mobile number, email and due date strings to the
 * common fields and ends with a RenewalPlans list, all moved through an Android Parcel. Each class
 * reads its fields in declaration order inside the constructor and writes them in the same order
 * in writeToParcel. A field moved in one place but not the other shifts every later value. CREATOR
 * on each class is the platform's entry point for rebuilding.
 */
package moc.spn.sbil.lellaw.isp.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class BroadLinkEnquiry : NpsModel() {

    var data: Data? = null

    class Data(parcel: Parcel) : ServicesResponse() {
        /**
         * Every string property reads one parcel slot, and a null value turns into the text "null"
         * rather than staying null.
         */
        var Code: String = parcel.readString().toString()
        var Message: String = parcel.readString().toString()
        var BroadLinkUserName: String = parcel.readString().toString()
        var MobileNo: String = parcel.readString().toString()
        var CustomerName: String = parcel.readString().toString()
        var Email: String = parcel.readString().toString()
        var BillAmount: String = parcel.readString().toString()
        var DueDate: String = parcel.readString().toString()
        /**
         * This must stay the final read, matching the final writeTypedList, and the !! fails if
         * the writer stored a null list.
         */
        var RenewalPlans: MutableList<RenewalPlans> = parcel.createTypedArrayList(BroadLinkEnquiry.RenewalPlans.CREATOR)!!

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Code)
            dest.writeString(Message)
            dest.writeString(BroadLinkUserName)
            dest.writeString(MobileNo)
            dest.writeString(CustomerName)
            dest.writeString(Email)
            dest.writeString(BillAmount)
            dest.writeString(DueDate)
            // Writes the plan count first, then each plan's four strings through its own
            // writeToParcel, so two plans add a count of 2 and eight strings.
            dest.writeTypedList(RenewalPlans)
        }

        /**
         * Zero means no file descriptors are among the written contents.
         */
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
