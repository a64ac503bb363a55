package moc.spn.sbil.lellaw.insurance

import android.os.Parcel
import android.os.Parcelable

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class NecoInsuranceDetailResponse : NpsModel() {
    var data: Data? = null

    class Data : ServicesResponse() {
        /**
         * These lists start empty rather than null, so callers can iterate them without a null
         * check when nothing was assigned.
         */
        var policy_category: List<PolicyCategory> = listOf()
        var policy_type: List<PolicyType> = listOf()
        var branch: List<PolicyBranch> = listOf()

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // None of the three lists is written. Only a marker int goes into the parcel.
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(source: Parcel): Data {
                // Reads back the single marker int. The new Data starts with all three lists
                // empty.
                source.readInt()
                return Data()
            }
            override fun newArray(size: Int): Array<Data?> = arrayOfNulls(size)
        }
    }

    /**
     * Category, type and branch declare no fields of their own here, and each is parceled as one
     * marker int.
     */
    class PolicyCategory : InsuranceTextValue() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        companion object CREATOR : Parcelable.Creator<PolicyCategory> {
            override fun createFromParcel(source: Parcel): PolicyCategory {
                // Reading the one int keeps the parcel position matched to writeToParcel. The
                // result is a fresh PolicyCategory built by its no-argument constructor.
                source.readInt()
                return PolicyCategory()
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
        }

        companion object CREATOR : Parcelable.Creator<PolicyType> {
            override fun createFromParcel(source: Parcel): PolicyType {
                source.readInt()
                return PolicyType()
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
        }

        companion object CREATOR : Parcelable.Creator<PolicyBranch> {
            override fun createFromParcel(source: Parcel): PolicyBranch {
                source.readInt()
                return PolicyBranch()
            }
            override fun newArray(size: Int): Array<PolicyBranch?> = arrayOfNulls(size)
        }
    }
}
