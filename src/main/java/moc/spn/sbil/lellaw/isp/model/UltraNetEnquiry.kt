/*
 * Holds an enquiry response whose nested Data and RenewalPlans classes rebuild themselves from an
 * Android Parcel and write themselves back in the same field order. A Data parcel carries five
 * strings followed by a typed list of plans. When reading, Data hands each list element to
 * RenewalPlans.CREATOR. When writing, Data's writeTypedList calls each plan's own writeToParcel.
 * Reads and writes must stay aligned field by field, because adding, removing or reordering a
 * field on one side only shifts every later value.
 */
package moc.spn.sbil.lellaw.isp.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class UltraNetEnquiry:NpsModel() {
    /**
     * Null until something assigns it; nothing in this class fills it from a Parcel.
     */
    var data:Data?=null



    /**
     * Built only from a Parcel; the "" initializers run first and the init block immediately
     * overwrites them.
     */
    class Data(`in`: Parcel): ServicesResponse() {
        var Code:String=""
        var Message:String=""
        var CustomerId:String=""
        var BillAmount:String=""
        var CustomerName:String=""
        var RenewalPlans:List<RenewalPlans>
         init {
             // readString may return null, and toString then stores the four-letter text "null"
             // rather than an empty string; the same holds for each field below.
             Code= `in`.readString().toString()
             Message= `in`.readString().toString()
             CustomerId= `in`.readString().toString()
             BillAmount= `in`.readString().toString()
             CustomerName= `in`.readString().toString()
             // Reads the count and elements written by writeTypedList; !! throws if the parcel
             // held a null list, which writeToParcel here cannot write since RenewalPlans is
             // non-null.
             RenewalPlans= `in`.createTypedArrayList(moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry.RenewalPlans.CREATOR)!!
         }

        companion object{
            @JvmField  val CREATOR: Parcelable.Creator<moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry.Data> =
                object : Parcelable.Creator<moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry.Data> {
                    override fun createFromParcel(source: Parcel): moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry.Data {
                        return moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry.Data(
                            source
                        )
                    }

                    override fun newArray(size: Int): Array<moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry.Data?> {
                        return arrayOfNulls(size)
                    }
                }

        }
        /**
         * Mirrors the init block exactly: Code, Message, CustomerId, BillAmount, CustomerName,
         * then the plan list.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                this.writeString(Code)
                this.writeString(Message)
                this.writeString(CustomerId)
                this.writeString(BillAmount)
                this.writeString(CustomerName)
                this.writeTypedList(RenewalPlans)
            }
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }
    }


    /**
     * The constructor is protected, so outside code creates plans through the companion CREATOR.
     */
    class RenewalPlans protected constructor(`in`: Parcel) : ServicesResponse() {
        var PlanId: String = ""
        var PlanName: String = ""
        var PlanAmount = ""
        var PlanDescription: String = ""

        /**
         * Four strings read in the order writeToParcel writes them: id, name, amount, description.
         */
        init {
            PlanId = `in`.readString().toString()
            PlanName = `in`.readString().toString()
            PlanAmount = `in`.readString().toString()
            PlanDescription = `in`.readString().toString()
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
        companion object{
            @JvmField  val CREATOR: Parcelable.Creator<moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry.RenewalPlans> =
                object : Parcelable.Creator<moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry.RenewalPlans> {
                    override fun createFromParcel(`in`: Parcel): moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry.RenewalPlans {
                        return moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry.RenewalPlans(`in`)
                    }

                    override fun newArray(size: Int): Array<moc.spn.sbil.lellaw.isp.model.UltraNetEnquiry.RenewalPlans?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }
}
