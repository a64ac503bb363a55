/*
 * Holds lists of policy categories, policy types and branches under data and moves them through
 * Android parcels. Data writes a leading int and then the three lists with writeTypedList. Its
 * CREATOR reads the int back and rebuilds each list with createTypedArrayList, passing the CREATOR
 * of the matching element class. Each element class writes and reads its own leading int, text and
 * value. The whole structure reads back correctly only while every writer and reader keeps the
 * same order.
 */
package moc.spn.sbil.lellaw.insurance

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class NecoInsuranceDetailResponse : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse() {
        /**
         * The lists start empty, not null, and createFromParcel keeps them non-null by falling
         * back to an empty list.
         */
        var policy_category: List<PolicyCategory> = listOf()
        var policy_type: List<PolicyType> = listOf()
        var branch: List<PolicyBranch> = listOf()

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // A marker int goes into the parcel, followed by the three lists.
            dest.writeInt(1)
            // Example: with 2 categories, 0 types and 1 branch, the parcel holds the marker, then
            // a list with a count of 2, one with a count of 0 and one with a count of 1. Reading
            // gives lists of sizes 2, 0 and 1.
            dest.writeTypedList(policy_category)
            dest.writeTypedList(policy_type)
            dest.writeTypedList(branch)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data {
                // Reads back the marker int, then the three lists in the order they were written.
                source.readInt()
                return Data().apply {
                    // The CREATOR passed here must belong to the class written in the same slot by
                    // writeToParcel. If createTypedArrayList returns null, the field becomes an
                    // empty list.
                    policy_category = source.createTypedArrayList(PolicyCategory.CREATOR) ?: listOf()
                    policy_type = source.createTypedArrayList(PolicyType.CREATOR) ?: listOf()
                    branch = source.createTypedArrayList(PolicyBranch.CREATOR) ?: listOf()
                }
            }
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }

    /**
     * Category, type and branch declare no fields of their own here, and each is parceled as one
     * marker int followed by its text and value.
     */
    class PolicyCategory : InsuranceTextValue() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
            // writeString accepts null, so a missing text or value reads back as null.
            dest.writeString(text)
            dest.writeString(value)
        }

        companion object CREATOR : Parcelable.Creator<PolicyCategory> {
            override fun createFromParcel(source: Parcel): PolicyCategory {
                // Reads the int, text and value in the order writeToParcel writes them.
                source.readInt()
                return PolicyCategory().apply {
                    text = source.readString()
                    value = source.readString()
                }
            }
            override fun newArray(size: Int): Array<PolicyCategory?> = arrayOfNulls(size)
        }
    }

    class PolicyType : InsuranceTextValue() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
            dest.writeString(text)
            dest.writeString(value)
        }

        companion object CREATOR : Parcelable.Creator<PolicyType> {
            override fun createFromParcel(source: Parcel): PolicyType {
                // Drops the leading int so that the next two reads land on text and value; without
                // this read, both would come from the wrong position.
                source.readInt()
                return PolicyType().apply {
                    text = source.readString()
                    value = source.readString()
                }
            }
            override fun newArray(size: Int): Array<PolicyType?> = arrayOfNulls(size)
        }
    }

    class PolicyBranch : InsuranceTextValue() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
            dest.writeString(text)
            dest.writeString(value)
        }

        companion object CREATOR : Parcelable.Creator<PolicyBranch> {
            override fun createFromParcel(source: Parcel): PolicyBranch {
                source.readInt()
                return PolicyBranch().apply {
                    text = source.readString()
                    value = source.readString()
                }
            }
            override fun newArray(size: Int): Array<PolicyBranch?> = arrayOfNulls(size)
        }
    }
}
