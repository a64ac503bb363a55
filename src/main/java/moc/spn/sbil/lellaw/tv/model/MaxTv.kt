/*
 * Models a bill enquiry reply in which a nullable Data holds customer details, amounts kept as
 * text and a list of TvLists entries. Each TvLists entry pairs a set-top box number with a smart
 * card number. Both nested classes are Parcelable. Data writes its six strings and then the typed
 * list, and its Parcel constructor reads them back in exactly that order, building each list
 * element through TvLists.CREATOR.
 */
package moc.spn.sbil.lellaw.tv.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class MaxTv : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse {
        var Code: String = ""
        var Message: String = ""
        var CustomerId: String = ""
        var CustomerName: String = ""
        var NoOfTv: String = ""
        var BillAmount: String = ""
        /**
         * NoOfTv is stored as text and is never compared with TvLists.size.
         */
        var TvLists: List<TvLists> = listOf()

        constructor(parcel: Parcel) {
            Code = parcel.readString().toString()
            Message = parcel.readString().toString()
            CustomerId = parcel.readString().toString()
            CustomerName = parcel.readString().toString()
            NoOfTv = parcel.readString().toString()
            BillAmount = parcel.readString().toString()
            // createTypedArrayList returns null only when a null list was written, so the !!
            // throws in that case. writeTypedList below is always given a non-null list, which
            // means a round trip through this class yields a list.
            TvLists = parcel.createTypedArrayList(MaxTv.TvLists.CREATOR)!!
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Code)
            dest.writeString(Message)
            dest.writeString(CustomerId)
            dest.writeString(CustomerName)
            dest.writeString(NoOfTv)
            dest.writeString(BillAmount)
            dest.writeTypedList<MaxTv.TvLists>(TvLists)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data?> = object : Parcelable.Creator<Data?> {
                override fun createFromParcel(parcel: Parcel): Data? {
                    return Data(parcel)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class TvLists : ServicesResponse {
        var StbNo: String = ""
        var SmartCardNo: String = ""

        /**
         * CREATOR can still call this protected constructor because its companion object is
         * declared inside TvLists.
         */
        protected constructor(parcel: Parcel) {
            StbNo = parcel.readString().toString()
            SmartCardNo = parcel.readString().toString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(StbNo)
            dest.writeString(SmartCardNo)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TvLists> = object : Parcelable.Creator<TvLists> {
                override fun createFromParcel(parcel: Parcel): TvLists {
                    return TvLists(parcel)
                }

                override fun newArray(size: Int): Array<TvLists?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
