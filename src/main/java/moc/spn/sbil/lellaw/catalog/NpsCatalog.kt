package moc.spn.sbil.lellaw.catalog

import android.os.Parcelable

/**
 * An entry of a catalog list: what the picker shows for it.
 */
interface NpsCatalog : Parcelable {
    fun displayValue(): String
}
