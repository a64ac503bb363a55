/*
 * Holds a display name, a stored value and an extra string, sortable by name and passable through
 * Intents as a Parcelable; SearchActivity receives lists of these. The helper methods read only
 * their arguments, so any instance can look up entries in a list.
 */
package com.mobile.chito_paisa.customview.search

import android.os.Parcel
import android.os.Parcelable
import com.mobile.chito_paisa.customview.DropdownFormView

class NameValue : Comparable<NameValue>, Parcelable {

    var name : String? = ""
    var value : String? = ""
    var extra : String? = ""

    constructor()
    /**
     * Reads fields in the exact order writeToParcel writes them; changing the order in one but not
     * the other swaps fields on restore.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        value = parcel.readString()
        extra = parcel.readString()
    }

    constructor(text : String, value : String){
        this.name = text
        this.value = value
    }

    constructor(text : String, value : String, extra : String){
        this.name  = text
        this.value = value
        this.extra = extra
    }

    /**
     * Orders by name, case-sensitively; if either name is null, the two count as equal.
     */
    override fun compareTo(other: NameValue): Int {
        if(this.name != null && other.name != null) return this.name!!.compareTo(other.name!!)
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(value)
        parcel.writeString(extra)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Matches on the Value field of DropdownFormView.NameValue items, not of this class; returns
     * -1 for a null list or when nothing matches.
     */
    fun getIndexOfValue(value : String, data: List<DropdownFormView.NameValue>?): Int {
        if(data == null) return -1
        for (i in data.indices) {
            val nameValue = data[i]
            if (nameValue.Value == value) return i
        }
        return -1
    }

    private fun findIndexInArray(arr: Array<String>, str: String): Int{
        for (i in arr.indices) {
            if (arr[i] == str) return i
        }
        return -1
    }

    /**
     * Returns the value of the first item whose name equals the argument exactly, or null when
     * none does.
     */
    fun getValueOfName(name: String, items: List<NameValue>): String? {
        for(item in items) if(item.name == name) return item.value
        return null
    }

    fun getNameOfValue(value: String, items: List<NameValue>): String? {
        for(item in items) if(item.value == value) return item.name
        return null
    }

    /**
     * Compares only the value fields, so an item with a different name but the same value counts
     * as found.
     */
    fun findIndexOf(value : NameValue, data: List<NameValue>?): Int {
        if(data == null) return -1
        for (i in data.indices) if (data[i].value == value.value) return i
        return -1
    }

    fun getNamesFromList(data: List<NameValue>): Array<String?> {
        val str: Array<String?> = arrayOfNulls(data.size)
        for (i in data.indices) str[i] = data[i].name
        return str
    }

    companion object CREATOR : Parcelable.Creator<NameValue> {
        override fun createFromParcel(parcel: Parcel): NameValue {
            return NameValue(parcel)
        }

        override fun newArray(size: Int): Array<NameValue?> {
            return arrayOfNulls(size)
        }
    }
}
