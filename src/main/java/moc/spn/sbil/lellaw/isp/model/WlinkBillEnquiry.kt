/*
 * Models a bill enquiry response and lets its parts travel through Android Parcels. The outer
 * model holds one optional Data, which writes its eleven text fields, then its renewal plan and
 * due lists, then an optional package change. RenewalPlans, DueDetail and PackageChange each write
 * only their own text fields and are rebuilt through their CREATOR objects. Every class reads
 * fields in its init block in exactly the order its writeToParcel writes them, so the two must be
 * changed together.
 */
package moc.spn.sbil.lellaw.isp.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

/**

 Model class for Wlink Bill Enquiry response */
class WlinkBillEnquiry: NpsModel() {
    /**
     * Stays null until assigned; nothing in this file fills it.
     */
    var data: Data? = null

    /**

     Data class to hold wlink billing details

    have static field CREATOR for Parcelable class to create instance of data
    */
    class Data(parcel: Parcel) : ServicesResponse() {
        /**
         * Declaration order here differs from the parcel order; only the init block and
         * writeToParcel decide the order on the parcel.
         */
        lateinit var Code: String
        lateinit var Message: String
        lateinit var DaysRemaining: String
        lateinit var RenewalPlans: List<RenewalPlans>
        lateinit var DueDetail: List<DueDetail>
        lateinit var PackageChange: PackageChange
        lateinit var PaymentMessage: String
        lateinit var Branch: String
        lateinit var CurrentPackageName: String
        lateinit var CustomerName: String
        lateinit var WlinkUserName: String
        lateinit var CurrentPackageType: String
        lateinit var CurrentPackageId: String
        lateinit var BillAmount: String

        init{
            // Each readString result is turned to text, so a null that was written comes back as
            // the text "null" rather than as null.
            this.Code = parcel.readString().toString()
            this.Message = parcel.readString().toString()
            this.WlinkUserName = parcel.readString().toString()
            this.CurrentPackageId = parcel.readString().toString()
            this.Branch = parcel.readString().toString()
            this.DaysRemaining = parcel.readString().toString()
            this.CurrentPackageName = parcel.readString().toString()
            this.CurrentPackageType = parcel.readString().toString()
            this.CustomerName = parcel.readString().toString()
            this.PaymentMessage = parcel.readString().toString()
            this.BillAmount = parcel.readString().toString()
            // The list is rebuilt with the element type's CREATOR to match writeTypedList; a null
            // list on the parcel makes the !! throw.
            this.RenewalPlans = parcel.createTypedArrayList(moc.spn.sbil.lellaw.isp.model.WlinkBillEnquiry.RenewalPlans.CREATOR)!!
            this.DueDetail =  parcel.createTypedArrayList(moc.spn.sbil.lellaw.isp.model.WlinkBillEnquiry.DueDetail.CREATOR)!!
            // writeParcelable puts the class name before the object's fields, so the name is
            // peeked here and the position is rewound so that readParcelable can read the name
            // itself.
            val packageChangeStart = parcel.dataPosition()
            val packageChangeCanonicalName = parcel.readString().toString()
            parcel.setDataPosition(packageChangeStart)
            try {
                // When the peeked name is not a loadable class, such as the text "null" from an
                // absent entry, ClassNotFoundException leaves PackageChange uninitialised, and
                // reading it later throws UninitializedPropertyAccessException.
                val packageChangeClass = Class.forName(packageChangeCanonicalName)
                val packageChange = parcel.readParcelable<Parcelable>(packageChangeClass.classLoader)
                // If the named class is some other Parcelable, this cast throws
                // ClassCastException, which the catch below does not handle.
                this.PackageChange = packageChange!! as WlinkBillEnquiry.PackageChange
            } catch (e: ClassNotFoundException) {
                // package change stays unset
            }

        }


        /**
         * Writes in the same order the init block reads; moving one line would shift every later
         * field for the reader.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Code)
            dest.writeString(Message)
            dest.writeString(WlinkUserName)
            dest.writeString(CurrentPackageId)
            dest.writeString(Branch)
            dest.writeString(DaysRemaining)
            dest.writeString(CurrentPackageName)
            dest.writeString(CurrentPackageType)
            dest.writeString(CustomerName)
            dest.writeString(PaymentMessage)
            dest.writeString(BillAmount)
            dest.writeTypedList(RenewalPlans)
            dest.writeTypedList(DueDetail)
            try {
                // Reading an unset PackageChange throws UninitializedPropertyAccessException, and
                // the catch then leaves nothing written for it.
                dest.writeParcelable(PackageChange as Parcelable,0)
            } catch (e:Exception){
                // package change not set, nothing written
            }
        }

        /**
         * Zero means the written form holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            /**
             * JvmField makes CREATOR a plain static field, which is how Android finds a
             * Parcelable's creator.
             */
            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(parcel)
                }

                // Only sizes an array of nulls; the caller fills the slots.
                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }


    /**
     * One renewal plan entry. The protected constructor limits creation to this class's scope and
     * subclasses, so Data obtains entries through CREATOR when it reads its plan list.
     */
    class RenewalPlans protected constructor(parcel: Parcel):ServicesResponse(){
        lateinit var PlanId:String
        lateinit var PlanName:String
        lateinit var PlanAmount:String
        lateinit var PlanDescription:String
        init {
            PlanId = parcel.readString().toString()
            PlanName = parcel.readString().toString()
            PlanAmount = parcel.readString().toString()
            PlanDescription = parcel.readString().toString()

        }

        /**
         * Same four-field order as init: id, name, amount, description.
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
            @JvmField
            val CREATOR = object : Parcelable.Creator<RenewalPlans> {
                override fun createFromParcel(parcel: Parcel): RenewalPlans {
                    return RenewalPlans(parcel)
                }

                override fun newArray(size: Int): Array<RenewalPlans?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One due line of the bill, read by Data through CREATOR as a typed list element.
     */
    class DueDetail protected constructor(parcel: Parcel):ServicesResponse(){
        lateinit var Amount:String
        lateinit var DueType: String
        lateinit var Particular: String
        init {
            this.Amount = parcel.readString().toString()
            this.DueType = parcel.readString().toString()
            this.Particular = parcel.readString().toString()

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(Amount)
            parcel.writeString(DueType)
            parcel.writeString(Particular)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DueDetail> {
                override fun createFromParcel(parcel: Parcel): DueDetail {
                    return DueDetail(parcel)
                }

                override fun newArray(size: Int): Array<DueDetail?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Unlike the list elements, this is written with writeParcelable, so its class name comes
     * before these three fields on the parcel.
     */
    class PackageChange(parcel: Parcel):ServicesResponse(){
        lateinit var Option: String
        lateinit var Remakrs: String
        lateinit var DueAmount: String
        init {
            this.Option = parcel.readString().toString()
            this.Remakrs = parcel.readString().toString()
            this.DueAmount = parcel.readString().toString()

        }

        /**
         * The order must stay Option, Remakrs, DueAmount to match init.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(Option)
            parcel.writeString(Remakrs)
            parcel.writeString(DueAmount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PackageChange> {
                override fun createFromParcel(parcel: Parcel): PackageChange {
                    return PackageChange(parcel)
                }

                override fun newArray(size: Int): Array<PackageChange?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
