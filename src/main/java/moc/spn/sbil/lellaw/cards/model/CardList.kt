/*
 * Response model for a list of cards: an NpsModel whose data holds card entries that can be
 * written to and rebuilt from an Android Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, and Android rebuilds entries through CREATOR.
 */
package moc.spn.sbil.lellaw.cards.model

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class CardList : NpsModel() {

    var data: List<Data>? = null

    class Data: ResponseData, Parcelable {
        var issued_name: String
        var card_number: String
        var card_type: String
        var card_issued_date: String
        var card_expiry_date: String
        var card_balance: String
        var card_status: String
        var transferred_to: String
        var card_type_label: String
        var is_owner: Boolean = false

        /**
         * Reads the fields in exactly the order writeToParcel writes them; reordering either side
         * shifts every later value into the wrong field.
         */
        constructor(`in`: Parcel) {
            // String.valueOf turns a null read into the text "null", so these fields never hold
            // Kotlin null.
            issued_name = java.lang.String.valueOf(`in`.readString())
            card_number = java.lang.String.valueOf(`in`.readString())
            card_type = java.lang.String.valueOf(`in`.readString())
            card_issued_date = java.lang.String.valueOf(`in`.readString())
            card_expiry_date = java.lang.String.valueOf(`in`.readString())
            card_balance = java.lang.String.valueOf(`in`.readString())
            card_status = java.lang.String.valueOf(`in`.readString())
            transferred_to = java.lang.String.valueOf(`in`.readString())
            card_type_label = java.lang.String.valueOf(`in`.readString())
            val readByte = `in`.readByte()
            // Only byte 1 gives true; the false marker 2, and any other byte, reads back as false.
            is_owner = readByte.toInt() != 0 && readByte.toInt() == 1
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(issued_name)
            dest.writeString(card_number)
            dest.writeString(card_type)
            dest.writeString(card_issued_date)
            dest.writeString(card_expiry_date)
            dest.writeString(card_balance)
            dest.writeString(card_status)
            dest.writeString(transferred_to)
            dest.writeString(card_type_label)
            // Owner flag is encoded as 1 for true and 2 for false; the constructor checks for 1.
            dest.writeByte((if (is_owner) 1 else 2).toByte())
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Data> = object : Parcelable.Creator<Data> {
                override fun createFromParcel(parcel: Parcel): Data {
                    return Data(parcel)
                }

                override fun newArray(size: Int): Array<Data?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
