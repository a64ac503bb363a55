/*
 * Models a bill enquiry response as Parcelable classes, so the nested Data and its renewal plans
 * can be flattened into an Android Parcel and rebuilt from one. Data writes four strings and then
 * a typed plan list. Each plan is read through RenewalPlans.CREATOR and written through its own
 * writeToParcel. Unlike the similar enquiry models, the customer id field here is VianetCustomerId
 * and there is no bill amount, so parcels from those classes are not interchangeable with this
 * one.
 */
package moc.spn.sbil.lellaw.isp.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class VianetBillEnquiry :NpsModel() {
    /**
     * Starts null; this class never populates it from a Parcel.
     */
    var data:Data?=null



    /**
     * The constructor consumes the parcel in declaration order, so a Parcel positioned elsewhere
     * yields shifted values.
     */
    class Data(`in`: Parcel): ServicesResponse() {
        var Code:String=""
        var Message:String=""
        var VianetCustomerId:String=""
        var CustomerName:String=""
        var RenewalPlans:List<RenewalPlans>
         init {
             // A null string read here becomes the literal text "null" through toString, not "".
             Code= `in`.readString().toString()
             Message= `in`.readString().toString()
             VianetCustomerId= `in`.readString().toString()
             CustomerName= `in`.readString().toString()
             // createTypedArrayList builds each element with RenewalPlans.CREATOR; the !! throws
             // NullPointerException when a null list marker was written.
             RenewalPlans= `in`.createTypedArrayList(moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry.RenewalPlans.CREATOR)!!
         }

        companion object{
            @JvmField  val CREATOR: Parcelable.Creator<moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry.Data> =
                object : Parcelable.Creator<moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry.Data> {
                    override fun createFromParcel(source: Parcel): moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry.Data {
                        return moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry.Data(
                            source
                        )
                    }

                    override fun newArray(size: Int): Array<moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry.Data?> {
                        return arrayOfNulls(size)
                    }
                }

        }
        /**
         * Write order must match the init block: Code, Message, VianetCustomerId, CustomerName,
         * then the plans, for example two plans write a count of 2 and then each plan's four
         * strings.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                this.writeString(Code)
                this.writeString(Message)
                this.writeString(VianetCustomerId)
                this.writeString(CustomerName)
                this.writeTypedList(RenewalPlans)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }


    /**
     * Reachable from outside only through CREATOR, since the constructor is protected.
     */
    class RenewalPlans protected constructor(`in`: Parcel) : ServicesResponse() {
        var PlanId: String = ""
        var PlanName: String = ""
        var PlanAmount = ""
        var PlanDescription: String = ""

        /**
         * PlanAmount is kept as text exactly as parcelled; no numeric parsing happens here.
         */
        init {
            PlanId = `in`.readString().toString()
            PlanName = `in`.readString().toString()
            PlanAmount = `in`.readString().toString()
            PlanDescription = `in`.readString().toString()
        }

        /**
         * Same field order as the init block; changing one without the other corrupts every
         * following plan in the list.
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
        companion object{
            @JvmField  val CREATOR: Parcelable.Creator<moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry.RenewalPlans> =
                object : Parcelable.Creator<moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry.RenewalPlans> {
                    override fun createFromParcel(`in`: Parcel): moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry.RenewalPlans {
                        return moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry.RenewalPlans(`in`)
                    }

                    override fun newArray(size: Int): Array<moc.spn.sbil.lellaw.isp.model.VianetBillEnquiry.RenewalPlans?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }
}
