/*
 * Carries an enquiry response with TV and internet details. Its nested Data and RenewalPlans
 * classes serialize to and from an Android Parcel. Data reads nine strings and then a typed list
 * of plans, delegating each plan to RenewalPlans.CREATOR. writeToParcel emits the same sequence,
 * calling each plan's writeToParcel through writeTypedList. The count fields NoOfTv, NoOfinternet
 * and the Balance are stored as strings, so this code does no numeric validation. Any field change
 * must be made in both the init block and writeToParcel at the same position.
 */
package moc.spn.sbil.lellaw.isp.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class WebSurferBillEnquiry:NpsModel() {
    /**
     * Remains null until assigned by code outside this class.
     */
    var data:Data?=null



    /**
     * Holds nine text fields plus the plan list, all taken from the Parcel at construction.
     */
    class Data(`in`: Parcel): ServicesResponse() {
        var Code:String=""
        var Message:String=""
        var CustomerId:String=""
        var CustomerName:String=""
        var STBId:String=""
        var InternetUserName:String=""
        var NoOfTv:String=""
        var NoOfinternet:String=""
        var Balance:String=""
        var RenewalPlans:List<RenewalPlans>
         init {
             // Each readString result passes through toString, so a null read is stored as "null"
             // and never as an empty string.
             Code= `in`.readString().toString()
             Message= `in`.readString().toString()
             CustomerId= `in`.readString().toString()
             CustomerName= `in`.readString().toString()
             STBId= `in`.readString().toString()
             InternetUserName= `in`.readString().toString()
             NoOfTv= `in`.readString().toString()
             NoOfinternet= `in`.readString().toString()
             Balance= `in`.readString().toString()
             // Consumes the list length and entries written at the end of writeToParcel; !! throws
             // if the stored list was null.
             RenewalPlans= `in`.createTypedArrayList(moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry.RenewalPlans.CREATOR)!!
         }

        companion object{
            @JvmField  val CREATOR: Parcelable.Creator<moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry.Data> =
                object : Parcelable.Creator<moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry.Data> {
                    override fun createFromParcel(source: Parcel): moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry.Data {
                        return moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry.Data(
                            source
                        )
                    }

                    override fun newArray(size: Int): Array<moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry.Data?> {
                        return arrayOfNulls(size)
                    }
                }

        }
        /**
         * Sequence here equals the reading order: Code, Message, CustomerId, CustomerName, STBId,
         * InternetUserName, NoOfTv, NoOfinternet, Balance.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.apply {
                this.writeString(Code)
                this.writeString(Message)
                this.writeString(CustomerId)
                this.writeString(CustomerName)
                this.writeString(STBId)
                this.writeString(InternetUserName)
                this.writeString(NoOfTv)
                this.writeString(NoOfinternet)
                this.writeString(Balance)

                // Written last because the init block reads the list last, after all nine strings.
                this.writeTypedList(RenewalPlans)
            }
        }

        override fun describeContents(): Int {
            return 0
        }
    }


    /**
     * Plans are constructed from a Parcel only, via the companion CREATOR, since the constructor
     * is protected.
     */
    class RenewalPlans protected constructor(`in`: Parcel) : ServicesResponse() {
        var PlanId: String = ""
        var PlanName: String = ""
        var PlanAmount = ""
        var PlanDescription: String = ""

        /**
         * Reads id, name, amount and description in the order writeToParcel writes them.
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
            @JvmField  val CREATOR: Parcelable.Creator<moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry.RenewalPlans> =
                object : Parcelable.Creator<moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry.RenewalPlans> {
                    override fun createFromParcel(`in`: Parcel): moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry.RenewalPlans {
                        return moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry.RenewalPlans(`in`)
                    }

                    override fun newArray(size: Int): Array<moc.spn.sbil.lellaw.isp.model.WebSurferBillEnquiry.RenewalPlans?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }
}
