/*
 * Carries a response whose optional Data part is Parcelable and is rebuilt from a Parcel by
 * CREATOR. writeToParcel emits Code, Message and Errors, then for DataResponse and BillInfo the
 * runtime class name followed by the object, then Result and Key. The Parcel constructor must read
 * in exactly that order, since Parcel values carry no field names. Each stored class name is
 * resolved with Class.forName only to get a class loader for readParcelable, and Data's own loader
 * is used when the name cannot be resolved.
 */
package moc.spn.sbil.lellaw.gov.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class NeaBillEnquiryPayTime : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse {
        var Code: String
        var Message: String
        var Errors: String
        lateinit var DataResponse: DataResponse
        lateinit var BillInfo: BillInfo
        var Result: String
        var Key: String


        override fun describeContents(): Int {
            return 0
        }


        constructor(`in`: Parcel) {
            // A null written for any string field comes back as the text "null", because
            // toString() is applied to the read value.
            Code = `in`.readString().toString()
            Message = `in`.readString().toString()
            Errors = `in`.readString().toString()

            val dataResponse_type = `in`.readString().toString()
            try {
                // The !! throws NullPointerException if a null parcelable was stored, and the cast
                // throws if the object read is not a DataResponse.
                DataResponse = `in`.readParcelable<Parcelable>(Class.forName(dataResponse_type).classLoader)!! as DataResponse
            } catch (e: ClassNotFoundException) {
                // unknown type: read with this class's own loader
                DataResponse = `in`.readParcelable<Parcelable>(Data::class.java.classLoader)!! as DataResponse
            }

            // If the lookup above threw, DataResponse was read with this class's own loader.
            val billInfo_type = `in`.readString().toString()
            try {
                BillInfo = `in`.readParcelable<Parcelable>(Class.forName(billInfo_type).classLoader)!! as BillInfo
            } catch (e: ClassNotFoundException) {
                // unknown type: read with this class's own loader
                BillInfo = `in`.readParcelable<Parcelable>(Data::class.java.classLoader)!! as BillInfo
            }

            Result = `in`.readString().toString()
            Key = `in`.readString().toString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(Code)
            dest.writeString(Message)
            dest.writeString(Errors)
            dest.writeString(DataResponse.javaClass.name)
            dest.writeParcelable(DataResponse as Parcelable, 0)
            dest.writeString(BillInfo.javaClass.name)
            dest.writeParcelable(BillInfo as Parcelable, 0)
            dest.writeString(Result)
            dest.writeString(Key)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(`in`: Parcel): Data {
                    return Data(`in`)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
