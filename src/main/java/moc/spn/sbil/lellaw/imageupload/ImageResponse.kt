/*
 * Models the reply to an image upload, whose Data holds the uploaded_image string and writes it
 * to, and reads it from, a Parcel.
 */
package moc.spn.sbil.lellaw.imageupload

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class ImageResponse: NpsModel() {
    var data: Data? = null

    class Data() : ServicesResponse() {
        /**
         * Nullable, and a parcel read restores null as null.
         */
        var uploaded_image: String? = null

        /**
         * Reads back the single string that writeToParcel writes; the no-argument constructor
         * leaves uploaded_image null.
         */
        constructor(`in`: Parcel) : this() {
            uploaded_image = `in`.readString()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(uploaded_image)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(parcel)
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }
    }
}
