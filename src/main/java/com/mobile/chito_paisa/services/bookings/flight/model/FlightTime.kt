/*
 * Holds a name and value pair with an integer extra, a selection flag and a second string extra,
 * and can travel between Android components as a Parcelable through the CREATOR companion.
 * Instances sort by name. The lookup helpers read only the list passed in, never the receiver's
 * own fields, so any instance can be used to call them.
 */
package com.mobile.chito_paisa.services.bookings.flight.model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.mobile.chito_paisa.customview.DropdownFormView

class FlightTime: Comparable<FlightTime>, Parcelable {

    var name: String? = ""
    var value: String? = ""

    constructor() {
        name = "";
        value = "";
    }

    constructor(text: String, value: String) {
        this.name = text
        this.value = value
    }

    var extra: Int? = 0
    var isSelected: Boolean? = true
    var extra2: String? = ""

    constructor(
        text: String,
        value: String,
        extra: Int,
        isSelected: Boolean
    ) {
        this.name = text
        this.value = value
        this.extra = extra
        this.isSelected = isSelected
    }

    constructor(
        text: String,
        value: String,
        extra: Int,
        isSelected: Boolean,
        extra2: String
    ) {
        this.name = text
        this.value = value
        this.extra = extra
        this.isSelected = isSelected
        this.extra2 = extra2
    }

    /**
     * Reads fields in the same order writeToParcel writes them. Below API level Q the flag is
     * neither written nor read, so it keeps its default of true.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        value = parcel.readString()
        extra = parcel.readInt()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isSelected = parcel.readBoolean()
        }
        extra2 = parcel.readString()
    }

    /**
     * Orders by name with String.compareTo, so "Evening" against "Morning" gives a negative
     * result. If either name is null, the two count as equal and 0 is returned.
     */
    override fun compareTo(other: FlightTime): Int {
        var res = 0
        if (name != null && other.name != null)
            res = name!!.compareTo(other.name!!)
        return res
    }

    /**
     * extra and isSelected are unwrapped with !!, so both must be non-null here or writing throws
     * a NullPointerException.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeInt(extra!!)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(isSelected!!)
        }
        parcel.writeString(extra2)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns the position of the first entry whose Value equals the given string, or -1 for a
     * null list or no match.
     */
    fun getIndexOfValue(
        value: String,
        list: List<DropdownFormView.NameValue>?
    ): Int {
        if (list == null)
            return -1
        else
            for (i in list.indices) {
                if (list[i].Value == value) {
                    return i
                }
            }
        return -1
    }

    private fun findIndexInArray(
        a: Array<String>,
        s: String
    ): Int {
        for (i in a.indices) {
            if (a[i] == s)
                return i
        }
        return -1
    }

    /**
     * Returns the value of the first entry with an equal name, or null if none matches; with
     * duplicate names only the first counts. getNameOfValue below does the reverse lookup.
     */
    fun getValueOfName(
        name: String,
        list: List<FlightTime>
    ): String? {
        for (flightTime in list) {
            if (flightTime.name == name) {
                return flightTime.value
            }
        }
        return null
    }

    fun getNameOfValue(
        value: String,
        list: List<FlightTime>
    ): String? {
        for (flightTime in list) {
            if (flightTime.value == value) {
                return flightTime.name
            }
        }
        return null
    }

    /**
     * Matches on value alone, ignoring name and the extras, and returns the first matching index
     * or -1.
     */
    fun findIndexOf(
        item: FlightTime,
        list: List<FlightTime>?
    ): Int {
        var index = -1
        if (list != null) for (i in list.indices) {
            if (list[i].value == item.value) {
                index = i
                break
            }
        }
        return index
    }

    /**
     * The array has one slot per entry in list order, and a null name stays null.
     */
    fun getNamesFromList(data: List<FlightTime>): Array<String?> {
        val ary = arrayOfNulls<String>(data.size)
        for (i in data.indices) {
            ary[i] = data[i].name
        }
        return ary
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<FlightTime> {
        override fun createFromParcel(
            parcel: Parcel
        ): FlightTime {
            return FlightTime(parcel)
        }

        override fun newArray(size: Int): Array<FlightTime?> {
            return arrayOfNulls(size)
        }
    }
}
