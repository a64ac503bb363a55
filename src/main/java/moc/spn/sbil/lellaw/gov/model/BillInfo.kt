/*
 * Models a bill response as a tree of Parcelable objects so it can be passed between Android
 * components. BillInfo holds a BillNea, which holds a BillParam, which in turn holds Packages (a
 * list of PackageIn), Commission, Payments (two lists of Payment) and Users. Each class reads its
 * fields from the Parcel in its constructor, one property at a time in declaration order, and
 * writes them back in writeToParcel. A Parcel carries no field names, so those two orders must
 * match slot for slot. Nested objects go through writeParcelable/readParcelable, lists go through
 * writeTypedList/createTypedArrayList, and each CREATOR rebuilds an instance from a Parcel.
 */
package moc.spn.sbil.lellaw.gov.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

/**
 * The RefStan initializer is read first and the init block runs after it, because Kotlin runs
 * property initializers and init blocks in declaration order. That gives the read order RefStan,
 * class name, Bill, which is exactly what writeToParcel writes.
 */
class BillInfo(parcel: Parcel) : ServicesResponse() {
    lateinit var Bill: BillNea
    /**
     * A null string in the Parcel comes back as the text "null", because toString on a null
     * String? returns that text. The same holds for every readString().toString() field in this
     * file.
     */
    var RefStan: String = parcel.readString().toString()

    init {
        // The bill's class name precedes it and supplies the class loader
        val parcelableType: String = parcel.readString().toString()
        // If the named class can't be loaded, the exception is caught and Bill stays unassigned,
        // so any later read of Bill throws UninitializedPropertyAccessException. A null parcelable
        // fails the !!, and a different type fails the cast; neither of those is caught.
        try {
            Bill = parcel.readParcelable<Parcelable>(Class.forName(parcelableType).classLoader)!! as BillNea
        }catch (e: ClassNotFoundException){

        }
    }

    /**
     * Bill's class name is written as a plain string ahead of writeParcelable, which records the
     * class name again on its own. The init block consumes this first copy to choose the class
     * loader. Bill must have been assigned, or this call throws.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(RefStan)
        dest.writeString(Bill.javaClass.name)
        dest.writeParcelable(Bill as Parcelable,0)

    }

    /**
     * Zero means the Parcel carries no file descriptors; every describeContents here returns the
     * same.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillInfo> = object : Parcelable.Creator<BillInfo> {
            override fun createFromParcel(parcel: Parcel): BillInfo {
                return BillInfo(parcel)
            }

            override fun newArray(size: Int): Array<BillInfo?> {
                return arrayOfNulls(size)
            }
        }
    }




    /**
     * Read order is five strings, then BillParam's class name and BillParam, then RefStan.
     * writeToParcel has to follow the reads.
     */
    class BillNea(parcel: Parcel) : ServicesResponse() {

        var BillNumber: String = parcel.readString().toString()
        var BillType: String = parcel.readString().toString()
        var DueDate: String = parcel.readString().toString()
        var Amount: String = parcel.readString().toString()
        var ReserveInfo: String = parcel.readString().toString()
        /**
         * let reads the class name that writeToParcel writes and discards it, which keeps the
         * Parcel position aligned. The class loader always comes from BillParam itself, never from
         * that name.
         */
        var BillParam: BillParam = parcel.readString().let { parcel.readParcelable<Parcelable>(BillInfo.BillParam::class.java.classLoader)!! as BillParam }
        var RefStan: String = parcel.readString().toString()

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(BillNumber)
            dest.writeString(BillType)
            dest.writeString(DueDate)
            dest.writeString(Amount)
            dest.writeString(ReserveInfo)
            // The reader consumes this name and ignores it, but dropping it would shift every
            // later read, RefStan included.
            dest.writeString(BillParam.javaClass.name)
            dest.writeParcelable(BillParam as Parcelable,0)
            dest.writeString(RefStan)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BillNea> = object : Parcelable.Creator<BillNea> {
                override fun createFromParcel(parcel: Parcel): BillNea {
                    return BillNea(parcel)
                }

                override fun newArray(size: Int): Array<BillNea?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    /**
     * Reads one string, four nested parcelables and two more strings, in the order writeToParcel
     * writes them. Each nested read uses its own class's loader and !!, so a null child makes
     * unparceling throw NullPointerException.
     */
    class BillParam(parcel: Parcel) : ServicesResponse() {
        var Mask: String = parcel.readString().toString()
        var packages: Packages = parcel.readParcelable<Parcelable>(Packages::class.java.classLoader)!! as Packages
        var Commission: Commission = parcel.readParcelable<Parcelable>(BillInfo.Commission::class.java.classLoader)!! as Commission
        var Payments: Payments = parcel.readParcelable<Parcelable>(BillInfo.Payments::class.java.classLoader)!! as Payments
        var users: Users = parcel.readParcelable<Parcelable>(Users::class.java.classLoader)!! as Users
        var Invoice: String = parcel.readString().toString()
        var Smartcards: String = parcel.readString().toString()

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Mask)
            dest.writeParcelable(packages as Parcelable,0)
            dest.writeParcelable(Commission as Parcelable,0)
            dest.writeParcelable(Payments as Parcelable,0)
            dest.writeParcelable(users as Parcelable,0)
            dest.writeString(Invoice)
            dest.writeString(Smartcards)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BillParam> = object : Parcelable.Creator<BillParam> {
                override fun createFromParcel(parcel: Parcel): BillParam {
                    return BillParam(parcel)
                }

                override fun newArray(size: Int): Array<BillParam?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A flat record of four strings. A new field must take the same slot in both the constructor
     * and writeToParcel.
     */
    class Commission(parcel: Parcel) : ServicesResponse() {
        var Type: String = parcel.readString().toString()
        var Val: String = parcel.readString().toString()
        var Op: String = parcel.readString().toString()
        var Paysource: String = parcel.readString().toString()

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Commission> = object : Parcelable.Creator<Commission> {
                override fun createFromParcel(parcel: Parcel): Commission {
                    return Commission(parcel)
                }

                override fun newArray(size: Int): Array<Commission?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Type)
            dest.writeString(Val)
            dest.writeString(Op)
            dest.writeString(Paysource)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    class Packages(parcel: Parcel) : ServicesResponse() {
        /**
         * createTypedArrayList reads the count that writeTypedList wrote and builds each element
         * through PackageIn.CREATOR. A null list is written as count -1 and reads back as null, so
         * the !! throws.
         */
        var Package: List<PackageIn> = parcel.createTypedArrayList(PackageIn.CREATOR)!!

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Packages> = object : Parcelable.Creator<Packages> {
                override fun createFromParcel(parcel: Parcel): Packages {
                    return Packages(parcel)
                }

                override fun newArray(size: Int): Array<Packages?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * For two packages this writes the count 2, then for each entry a non-null marker followed
         * by its six strings.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeTypedList(Package)
        }

        override fun describeContents(): Int {
            return 0
        }

    }

    /**
     * Each PackageIn is one entry of a Packages list, so changing its fields changes the layout of
     * every entry in that list.
     */
    class PackageIn(parcel: Parcel) : ServicesResponse() {
        var Id: String = parcel.readString().toString()
        var Val: String = parcel.readString().toString()
        var Bonus: String = parcel.readString().toString()
        var Amount: String = parcel.readString().toString()
        var Currency: String = parcel.readString().toString()
        var Text: String = parcel.readString().toString()

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Id)
            dest.writeString(Val)
            dest.writeString(Bonus)
            dest.writeString(Amount)
            dest.writeString(Currency)
            dest.writeString(Text)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            val CREATOR: Parcelable.Creator<PackageIn> = object : Parcelable.Creator<PackageIn> {
                override fun createFromParcel(parcel: Parcel): PackageIn {
                    return PackageIn(parcel)
                }

                override fun newArray(size: Int): Array<PackageIn?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Holds a single string, written and read as the only slot.
     */
    class Users(parcel: Parcel) : ServicesResponse() {
        var user: String = parcel.readString().toString()

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Users> = object : Parcelable.Creator<Users> {
                override fun createFromParcel(parcel: Parcel): Users {
                    return Users(parcel)
                }

                override fun newArray(size: Int): Array<Users?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(user)
        }

        override fun describeContents(): Int {
            return 0
        }
    }

    /**
     * The layout is two Payment lists followed by six strings, in that order in both directions.
     */
    class Payments(parcel: Parcel) : ServicesResponse() {
         /**
          * Both lists are set in the init block below from the typed lists that writeToParcel
          * writes.
          */
         lateinit var Payment: List<Payment>
         lateinit var Paymentex: List<Payment>
        /**
         * This block sits between the lateinit lists and the string properties, so the lists are
         * read before Result. If it were moved below the strings, those properties would read list
         * bytes instead.
         */
        init {
            // Each list is written as a typed list and read back through the element creator
            Payment = parcel.createTypedArrayList(moc.spn.sbil.lellaw.gov.model.BillInfo.Payment.CREATOR)!!
            Paymentex = parcel.createTypedArrayList(moc.spn.sbil.lellaw.gov.model.BillInfo.Payment.CREATOR)!!
            }
        /**
         * Takes the first string after the last Paymentex entry.
         */
        var Result: String = parcel.readString().toString()
        var ResultMessage: String = parcel.readString().toString()
        var Key: String = parcel.readString().toString()
        var DueDate: String = parcel.readString().toString()
        var Amount: String = parcel.readString().toString()
        var ReserveInfo: String = parcel.readString().toString()

        /**
         * The lists are written before the strings to match the position of the init block in the
         * constructor.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeTypedList(Payment)
            dest.writeTypedList(Paymentex)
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
            val CREATOR: Parcelable.Creator<Payments> = object : Parcelable.Creator<Payments> {
                override fun createFromParcel(parcel: Parcel): Payments {
                    return Payments(parcel)
                }

                override fun newArray(size: Int): Array<Payments?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }


    /**
     * A flat record of 25 strings, read in declaration order; it is the element type of both lists
     * in Payments.
     */
    class Payment(parcel: Parcel) : ServicesResponse() {
        var _totalAmount: String = parcel.readString().toString()
        var _pointName: String = parcel.readString().toString()
        var _pointId: String = parcel.readString().toString()
        var _customerId: String = parcel.readString().toString()
        var _account: String = parcel.readString().toString()
        var _description: String = parcel.readString().toString()
        var _billDate: String = parcel.readString().toString()
        var _billAmount: String = parcel.readString().toString()
        var _amount: String = parcel.readString().toString()
        var _status: String = parcel.readString().toString()
        var _amountfact: String = parcel.readString().toString()
        var _amountmask: String = parcel.readString().toString()
        var _amountmax: String = parcel.readString().toString()
        var _amountmin: String = parcel.readString().toString()
        var _amountstep: String = parcel.readString().toString()
        var _codeserv: String = parcel.readString().toString()
        var _commission: String = parcel.readString().toString()
        var _commissionvalue: String = parcel.readString().toString()
        var _destination: String = parcel.readString().toString()
        var _fio: String = parcel.readString().toString()
        var _i: String = parcel.readString().toString()
        var _id: String = parcel.readString().toString()
        var _j: String = parcel.readString().toString()
        var _requestId: String = parcel.readString().toString()
        var _show_counter: String = parcel.readString().toString()

        /**
         * Each write must sit in its read slot; for example, _i is the 21st write and the 21st
         * read. All fields are strings, so swapping two writes raises no error and simply
         * exchanges the two values on the reading side.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(_totalAmount)
            dest.writeString(_pointName)
            dest.writeString(_pointId)
            dest.writeString(_customerId)
            dest.writeString(_account)
            dest.writeString(_description)
            dest.writeString(_billDate)
            dest.writeString(_billAmount)
            dest.writeString(_amount)
            dest.writeString(_status)
            dest.writeString(_amountfact)
            dest.writeString(_amountmask)
            dest.writeString(_amountmax)
            dest.writeString(_amountmin)
            dest.writeString(_amountstep)
            dest.writeString(_codeserv)
            dest.writeString(_commission)
            dest.writeString(_commissionvalue)
            dest.writeString(_destination)
            dest.writeString(_fio)
            dest.writeString(_i)
            dest.writeString(_id)
            dest.writeString(_j)
            dest.writeString(_requestId)
            dest.writeString(_show_counter)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
                override fun createFromParcel(parcel: Parcel): Payment {
                    return Payment(parcel)
                }

                override fun newArray(size: Int): Array<Payment?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

}
