/*
 * Models a bill response as a tree of Parcelable objects. PlanAmount holds a DataResponse, which
 * carries a UtilityInfo and an InternetBillInfo. That wraps an InternetBill, whose
 * InternetBillParam holds Packages (a typed list of Package), an Invoice and three parts from the
 * imported BillInfo model. Each class writes its fields in writeToParcel and reads them back in
 * the same order in its init block, which its CREATOR runs. A nested object is written as its
 * class name followed by the object, and reading turns that name into a class loader before
 * calling readParcelable.
 */
package moc.spn.sbil.lellaw.isp

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse
import moc.spn.sbil.lellaw.gov.model.BillInfo

/**
 * Declares one property, data, and is the root through which the nested classes below are reached.
 */
class PlanAmount : NpsModel() {


    /**
     * Null until assigned; PlanAmount's own body has no code that sets it or writes it to a
     * parcel.
     */
    var data: DataResponse? = null

    /**
     * A DataResponse is a nested class, and its CREATOR is a static member of its companion object.
     */
    class DataResponse constructor(parcel: Parcel) : ServicesResponse() {
        /**
         * The declaration order differs from the parcel order. The layout is fixed only by
         * writeToParcel and the init block, so reordering these declarations changes nothing on
         * the wire.
         */
        var ResultMessage: String
        var Key: String
        var ResultData: String
        var TransactionId: String
        var Result: String
        /**
         * These are lateinit because init assigns them only inside try blocks. Reading one that
         * was never assigned throws UninitializedPropertyAccessException.
         */
        lateinit var UtilityInfo: UtilityInfo
        lateinit var BillInfo: InternetBillInfo

        /**
         * Layout: ResultMessage, UtilityInfo name and object, InternetBillInfo name and object,
         * then Result, Key, ResultData, TransactionId. A Parcel keeps no field names, so one entry
         * out of place shifts every later read in init.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ResultMessage)
            dest.writeString(UtilityInfo.javaClass.name)
            dest.writeParcelable(UtilityInfo, 0)
            dest.writeString(BillInfo.javaClass.name)
            dest.writeParcelable(BillInfo, 0)
            dest.writeString(Result)
            dest.writeString(Key)
            dest.writeString(ResultData)
            dest.writeString(TransactionId)
        }

        /**
         * 0 means the flattened data holds no file descriptors or other special objects. Every
         * class in this file returns 0 here.
         */
        override fun describeContents(): Int {
            return 0
        }

        init {
            // For a written null, readString() returns null and toString() turns it into the
            // four-letter text "null". So these String properties are never null, but they may
            // hold that text.
            ResultMessage = parcel.readString().toString()
            // each nested parcelable is preceded by its class name, used to pick the class loader
            val className: String = (parcel.readString()).toString()
            try {
                // The generic read is typed as Parcelable and then cast. The !! throws if a null
                // was written in this slot, and the cast throws if the object is of another class.
                UtilityInfo = parcel.readParcelable<Parcelable>(Class.forName(className)
                        ?.getClassLoader())!! as UtilityInfo
            } catch (e: ClassNotFoundException) {
            }
            val className1: String = (parcel.readString()).toString()
            try {
                BillInfo = parcel.readParcelable<Parcelable>(Class.forName(className1)
                        ?.getClassLoader())!! as InternetBillInfo
            } catch (e: ClassNotFoundException) {
            }
            Result = (parcel.readString()).toString()
            Key = (parcel.readString()).toString()
            ResultData = (parcel.readString()).toString()
            TransactionId = (parcel.readString()).toString()
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DataResponse?>? =
                    object : Parcelable.Creator<DataResponse?> {
                        // Each call builds a new DataResponse whose init block consumes the
                        // entries from the parcel's current position onward.
                        override fun createFromParcel(parcel: Parcel): DataResponse? {
                            return DataResponse(parcel)
                        }

                        override fun newArray(size: Int): Array<DataResponse?>? {
                            // Only sizes the array; every slot starts as null.
                            return arrayOfNulls(size)
                        }
                    }
        }
    }

    /**
     * The constructor is protected and the class is final, so outside this class the only way to
     * build one is CREATOR.createFromParcel.
     */
    class InternetBillInfo protected constructor(parcel: Parcel) : ServicesResponse() {


        lateinit var Bill: InternetBill
        /**
         * A RefStan is also carried in the nested InternetBill. The two are parceled separately,
         * and nothing here keeps them equal.
         */
        var RefStan: String


        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Bill.javaClass.name)
            dest.writeParcelable(Bill, 0)
            dest.writeString(RefStan)
        }

        override fun describeContents(): Int {
            return 0
        }

        init {
            val className: String = (parcel.readString()).toString()
            try {
                Bill = parcel.readParcelable<Parcelable>(Class.forName(className)
                        ?.getClassLoader())!! as InternetBill
            } catch (e: ClassNotFoundException) {
            }
            RefStan = (parcel.readString()).toString()
        }

        companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<InternetBillInfo?>? =
                    object : Parcelable.Creator<InternetBillInfo?> {
                        override fun createFromParcel(parcel: Parcel): InternetBillInfo? {
                            return InternetBillInfo(parcel)
                        }

                        override fun newArray(size: Int): Array<InternetBillInfo?>? {
                            return arrayOfNulls(size)
                        }
                    }
        }

    }

    /**
     * The smallest node: its whole parcel form is the single string UtilityCode.
     */
    class UtilityInfo(parcel: Parcel) : ServicesResponse() {


        var UtilityCode: String

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(UtilityCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UtilityInfo?>? =
                    object : Parcelable.Creator<UtilityInfo?> {
                        override fun createFromParcel(parcel: Parcel): UtilityInfo? {
                            return UtilityInfo(parcel)
                        }

                        override fun newArray(size: Int): Array<UtilityInfo?>? {
                            return arrayOfNulls(size)
                        }
                    }
        }

        init {
            // The same null-to-"null" conversion as in DataResponse applies to UtilityCode.
            UtilityCode = parcel.readString().toString()
        }
    }

    /**
     * Sits between InternetBillInfo and InternetBillParam. Five strings precede the nested
     * parameter object, and RefStan comes last.
     */
    class InternetBill(parcel: Parcel) : ServicesResponse() {

        var BillNumber: String
        var BillType: String
        var DueDate: String
        var Amount: String
        var ReserveInfo: String
        lateinit var BillParam: InternetBillParam
        var RefStan: String


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(BillNumber);
            parcel.writeString(BillType)
            parcel.writeString(DueDate)
            parcel.writeString(Amount)
            parcel.writeString(ReserveInfo);
            // BillParam must be assigned before writing. If it is unset, this line throws after
            // the five strings above are already in the parcel.
            parcel.writeString(BillParam.javaClass.name)
            parcel.writeParcelable(BillParam, 0)
            parcel.writeString(RefStan)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InternetBill?> =
                    object : Parcelable.Creator<InternetBill?> {
                        override fun createFromParcel(parcel: Parcel): InternetBill? {
                            return InternetBill(parcel)
                        }

                        override fun newArray(size: Int): Array<InternetBill?>? {
                            return arrayOfNulls(size)
                        }
                    }
        }


        init {
            BillNumber = parcel.readString().toString()
            BillType = parcel.readString().toString()
            DueDate = parcel.readString().toString()
            Amount = parcel.readString().toString()
            ReserveInfo = (parcel.readString()).toString()

            val className: String = (parcel.readString()).toString()
            try {
                // The cast to InternetBillParam throws ClassCastException if another Parcelable
                // type sits in this slot. The surrounding catch handles only
                // ClassNotFoundException.
                BillParam = parcel.readParcelable<Parcelable>(Class.forName(className)
                        ?.getClassLoader())!! as InternetBillParam
            } catch (e: ClassNotFoundException) {
            }
            RefStan = (parcel.readString()).toString()

        }

    }


    /**
     * The largest composite node, with twelve parcel entries in total: Mask, then five nested
     * objects each preceded by its class name (ten entries), then Smartcards.
     */
    class InternetBillParam(parcel: Parcel) : ServicesResponse() {


        var Mask: String
        lateinit var packages: Packages
        /**
         * Commission, Payments and Users are nested types of the imported BillInfo model, not
         * classes declared in this file.
         */
        lateinit var Commission: BillInfo.Commission
        lateinit var Payments: BillInfo.Payments
        lateinit var Invoice: Invoice
        lateinit var users: BillInfo.Users
        var Smartcards: String

        /**
         * The order here is Mask, packages, Commission, Payments, Invoice, users, Smartcards. The
         * init block must read the five name-and-object pairs in exactly this sequence.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(Mask)
            parcel.writeString(packages.javaClass.name)
            parcel.writeParcelable(packages, 0)
            parcel.writeString(Commission.javaClass.name)
            parcel.writeParcelable(Commission, 0)
            parcel.writeString(Payments.javaClass.name)
            parcel.writeParcelable(Payments, 0)
            parcel.writeString(Invoice.javaClass.name)
            parcel.writeParcelable(Invoice, 0)
            parcel.writeString(users.javaClass.name)
            parcel.writeParcelable(users, 0)
            parcel.writeString(Smartcards);
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InternetBillParam?> =
                    object : Parcelable.Creator<InternetBillParam?> {
                        override fun createFromParcel(parcel: Parcel): InternetBillParam? {
                            return InternetBillParam(parcel)
                        }

                        override fun newArray(size: Int): Array<InternetBillParam?>? {
                            return arrayOfNulls(size)
                        }
                    }
        }


        init {

            Mask = parcel.readString().toString()

            // This local val shadows the packages property, so the assignment below needs
            // this.packages. Without it, the code would assign to the local val and fail to
            // compile. The same applies to users further down.
            val packages: String = (parcel.readString()).toString()
            try {
                this.packages = parcel.readParcelable<Parcelable>(Class.forName(packages)
                        ?.getClassLoader())!! as Packages
            } catch (e: ClassNotFoundException) {
            }

            // This repeats the pattern of the block above: read the class name, resolve its class
            // loader, read the object, cast it.
            val commission: String = (parcel.readString()).toString()
            try {
                Commission = parcel.readParcelable<Parcelable>(Class.forName(commission)
                        ?.getClassLoader())!! as BillInfo.Commission
            } catch (e: ClassNotFoundException) {
            }

            val payments: String = (parcel.readString()).toString()
            try {
                Payments = parcel.readParcelable<Parcelable>(Class.forName(payments)
                        ?.getClassLoader())!! as BillInfo.Payments
            } catch (e: ClassNotFoundException) {
            }

            val invoice: String = (parcel.readString()).toString()
            try {
                Invoice = parcel.readParcelable<Parcelable>(Class.forName(invoice)
                        ?.getClassLoader())!! as Invoice
            } catch (e: ClassNotFoundException) {
            }

            val users: String = (parcel.readString()).toString()
            try {
                this.users = parcel.readParcelable<Parcelable>(Class.forName(users)
                        ?.getClassLoader())!! as BillInfo.Users
            } catch (e: ClassNotFoundException) {
            }


            // Smartcards is the last entry and lines up only when each of the five nested reads
            // above has consumed exactly the entries its writer produced.
            Smartcards = (parcel.readString()).toString()
        }
    }


    /**
     * Holds the list of Package options plus summary strings. The list goes first in the parcel,
     * so every string after it depends on the list being read whole.
     */
    class Packages(parcel: Parcel) : ServicesResponse() {

        /**
         * Elements may be null. writeTypedList records a null element as a marker, and
         * createTypedArrayList gives it back as null.
         */
        var Package: List<Package?>
        /**
         * Count is kept as text and is not checked against the size of the Package list.
         */
        var Count: String
        var Result: String
        var ResultMessage: String
        var Amount: String
        var ReserveInfo: String
        var mask: String
        var key: String


        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeTypedList writes the size and then each element through its own writeToParcel,
            // with no class names. The reader must therefore pass the element CREATOR itself.
            parcel.writeTypedList(Package)
            parcel.writeString(Count)
            parcel.writeString(Result)
            parcel.writeString(ResultMessage)
            parcel.writeString(Amount)
            parcel.writeString(ReserveInfo)
            parcel.writeString(mask)
            parcel.writeString(key)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Packages?>? =
                    object : Parcelable.Creator<Packages?> {
                        override fun createFromParcel(parcel: Parcel): Packages? {
                            return Packages(parcel)
                        }

                        override fun newArray(size: Int): Array<Packages?>? {
                            return arrayOfNulls(size)
                        }
                    }
        }

        override fun describeContents(): Int {
            return 0
        }

        init {
            // Qualified as PlanAmount.Package because the property Package shares the class name.
            // The !! fails only if a null list was written, which this non-null List property
            // cannot produce. Example: a list of 3 packages written above comes back as an
            // ArrayList of size 3.
            Package = parcel.createTypedArrayList(PlanAmount.Package.CREATOR)!!
            Count = parcel.readString().toString()
            Result = parcel.readString().toString()
            ResultMessage = parcel.readString().toString()
            Amount = parcel.readString().toString()
            ReserveInfo = parcel.readString().toString()
            mask = parcel.readString().toString()
            key = parcel.readString().toString()
        }

    }


    /**
     * A leaf node of six strings with no nested objects. Packages carries instances of it as a
     * typed list.
     */
    class Package(parcel: Parcel) : ServicesResponse() {




        var Id: String
        var Val: String
        var Bonus: String
        var Amount: String
        var Currency: String
        var Text: String

        /**
         * Writes Id, Val, Bonus, Amount, Currency and Text, the same order in which the init block
         * reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {


            parcel.writeString(Id)
            parcel.writeString(Val)
            parcel.writeString(Bonus)
            parcel.writeString(Amount)
            parcel.writeString(Currency)
            parcel.writeString(Text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Package?> =
                    object : Parcelable.Creator<Package?> {
                        override fun createFromParcel(parcel: Parcel): Package? {
                            // createTypedArrayList calls this once for each non-null element of a
                            // Packages list.
                            return Package(parcel)
                        }

                        override fun newArray(size: Int): Array<Package?>? {
                            return arrayOfNulls(size)
                        }
                    }
        }


        init {

            Id = parcel.readString().toString()
            Val = parcel.readString().toString()
            Bonus = parcel.readString().toString()
            Amount = parcel.readString().toString()
            Currency = parcel.readString().toString()
            Text = parcel.readString().toString()

        }

    }


    /**
     * Unlike the other classes, every property here is a nullable String read with plain
     * readString(). A null written here comes back as null rather than as the text "null".
     */
    class Invoice(parcel: Parcel) : ServicesResponse() {

        var Status: String?
        var Total_advance_amount: String?
        var Customer_code: String?
        var Address: String?
        var Total_credit_sales_amount: String?
        var Mobile_number: String?
        var Current_month_dues: String?
        var Total_dues: String?
        var Previous_dues: String?
        var Current_month_discount: String?
        var Current_month_fine: String?
        var Customer_name: String? = null
        var Result: String?
        var ResultMessage: String?
        var Key: String?
        var DueDate: String?
        var Amount: String?
        var ReserveInfo: String?
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Eighteen strings, from Status through ReserveInfo. The init block reads the same
            // eighteen in the same order.
            dest.writeString(Status)
            dest.writeString(Total_advance_amount)
            dest.writeString(Customer_code)
            dest.writeString(Address)
            dest.writeString(Total_credit_sales_amount)
            dest.writeString(Mobile_number)
            dest.writeString(Current_month_dues)
            dest.writeString(Total_dues)
            dest.writeString(Previous_dues)
            dest.writeString(Current_month_discount)
            dest.writeString(Current_month_fine)
            dest.writeString(Customer_name)
            dest.writeString(Result)
            dest.writeString(ResultMessage)
            dest.writeString(Key)
            dest.writeString(DueDate)
            dest.writeString(Amount)
            dest.writeString(ReserveInfo)
        }

        override fun describeContents(): Int {
            return 0
        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Invoice?> =
                    object : Parcelable.Creator<Invoice?> {
                        override fun createFromParcel(parcel: Parcel): Invoice? {
                            return Invoice(parcel)
                        }

                        override fun newArray(size: Int): Array<Invoice?>? {
                            return arrayOfNulls(size)
                        }
                    }
        }

        /**
         * Property initializers and init blocks run in declaration order. Customer_name's null
         * initializer therefore runs first and is then overwritten here by the parceled value.
         */
        init {
            Status = parcel.readString()
            Total_advance_amount = parcel.readString()
            Customer_code = parcel.readString()
            Address = parcel.readString()
            Total_credit_sales_amount = parcel.readString()
            Mobile_number = parcel.readString()
            Current_month_dues = parcel.readString()
            Total_dues = parcel.readString()
            Previous_dues = parcel.readString()
            Current_month_discount = parcel.readString()
            Current_month_fine = parcel.readString()
            Customer_name = parcel.readString()
            Result = parcel.readString()
            ResultMessage = parcel.readString()
            Key = parcel.readString()
            DueDate = parcel.readString()
            Amount = parcel.readString()
            ReserveInfo = parcel.readString()
        }

    }


}
