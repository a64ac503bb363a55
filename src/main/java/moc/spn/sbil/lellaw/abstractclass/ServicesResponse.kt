package moc.spn.sbil.lellaw.abstractclass

import android.os.Parcel
import android.os.Parcelable

/**
 * Base of the service data objects; they are handed between screens as Parcelables.
 */
abstract class ServicesResponse : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }
}
