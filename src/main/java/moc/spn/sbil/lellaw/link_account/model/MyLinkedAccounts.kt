/*
 * Holds a nullable list of linked account entries, and each entry can be written to and rebuilt
 * from an Android Parcel. writeToParcel and the Parcel constructor must handle the same nine
 * fields in the same order, because Parcel reads are positional and any mismatch shifts every
 * later field. CREATOR is the static hook the platform uses to rebuild entries and arrays of them.
 */
package moc.spn.sbil.lellaw.link_account.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class MyLinkedAccounts : NpsModel() {

    var data: List<Data>? = null

    class Data() : ServicesResponse() {
        var account_holder_name: String? = null
        var account_number: String? = null
        var bank_name: String? = null
        var bank_logo: String? = null
        var account_type: String? = null
        var created_on: String? = null
        var status: String? = null
        var is_primary = false
        var link_id: String? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(account_holder_name)
            parcel.writeString(account_number)
            parcel.writeString(bank_name)
            parcel.writeString(bank_logo)
            parcel.writeString(account_type)
            parcel.writeString(created_on)
            parcel.writeString(status)
            // writeValue stores the Boolean with a type tag so readValue can restore it, while the
            // string fields use writeString.
            parcel.writeValue(is_primary)
            parcel.writeString(link_id)
        }

        constructor(parcel: Parcel) : this() {
            account_holder_name = parcel.readString()
            account_number = parcel.readString()
            bank_name = parcel.readString()
            bank_logo = parcel.readString()
            account_type = parcel.readString()
            created_on = parcel.readString()
            status = parcel.readString()
            // Falls back to false when the value read back is null or not a Boolean, so is_primary
            // stays non-null.
            is_primary = parcel.readValue(Boolean::class.java.classLoader) as? Boolean ?: false
            link_id = parcel.readString()
        }


        class Creator : Parcelable.Creator<Data?> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a plain static field, the form the Parcelable lookup
             * expects.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Data?> = Creator()
        }
    }
}
