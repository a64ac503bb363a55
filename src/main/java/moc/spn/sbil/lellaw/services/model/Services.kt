/*
 * Models a list of services. The outer object carries a nullable list of Data entries. Each Data
 * and its nested CommissionList can be written to an Android Parcel and rebuilt from one. Data
 * writes its eleven strings in a fixed order and then nests its CommissionList as a Parcelable.
 * The Parcel constructor reads them back in that same order, so both sides must change together,
 * and each CREATOR is the factory the Parcel framework calls to rebuild instances.
 */
package moc.spn.sbil.lellaw.services.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

class Services : NpsModel() {

    /**
     * Stays null until assigned from outside this file, so readers must handle both null and an
     * empty list.
     */
    var data: List<Data>? = null

    class Data : ServicesResponse {

        /**
         * Every field is non-null and is set only by the Parcel constructor, since Data declares
         * no other constructor.
         */
        var product_id: String
        var txn_type: String
        var company_id: String
        var company: String
        var product_type_id: String
        var product_type: String
        var product_label: String
        var product_logo: String
        var created_local_date: String
        var product_service_info: String
        var status: String

        var commission_list: CommissionList

        /**
         * The constructor is protected, so code outside the class hierarchy obtains instances
         * through CREATOR.
         */
        class CommissionList protected constructor(`in`: Parcel) : ServicesResponse() {

            var commission_type: String

            var commission_value: String

            /**
             * Reads commission_type and then commission_value, the same order writeToParcel writes
             * them; String.valueOf turns a null string read from the parcel into the text "null".
             */
            init {
                commission_type = java.lang.String.valueOf(`in`.readString())
                commission_value = java.lang.String.valueOf(`in`.readString())
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(commission_type)
                dest.writeString(commission_value)
            }

            /**
             * Zero means the parcel holds no special contents such as file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CommissionList> = object : Parcelable.Creator<CommissionList> {
                    override fun createFromParcel(`in`: Parcel): CommissionList {
                        return CommissionList(`in`)
                    }

                    // Returns an array of nulls for the framework to fill.
                    override fun newArray(size: Int): Array<CommissionList?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Reads strictly by position, matching writeToParcel; for example, swapping the writes of
         * company_id and company would load each value into the other field.
         */
        constructor(`in`: Parcel) : super() {

            product_id = java.lang.String.valueOf(`in`.readString())
            txn_type = java.lang.String.valueOf(`in`.readString())
            company_id = java.lang.String.valueOf(`in`.readString())
            company = java.lang.String.valueOf(`in`.readString())
            product_type_id = java.lang.String.valueOf(`in`.readString())
            product_type = java.lang.String.valueOf(`in`.readString())
            product_label = java.lang.String.valueOf(`in`.readString())
            product_logo = java.lang.String.valueOf(`in`.readString())
            created_local_date = java.lang.String.valueOf(`in`.readString())
            product_service_info = java.lang.String.valueOf(`in`.readString())
            status = java.lang.String.valueOf(`in`.readString())
            // The class loader lets the parcel resolve CommissionList; if the parcel holds null at
            // this position, the !! throws.
            commission_list = `in`.readParcelable<CommissionList>(CommissionList::class.java.classLoader)!!

        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(product_id)
            dest.writeString(txn_type)
            dest.writeString(company_id)
            dest.writeString(company)
            dest.writeString(product_type_id)
            dest.writeString(product_type)
            dest.writeString(product_label)
            dest.writeString(product_logo)
            dest.writeString(created_local_date)
            dest.writeString(product_service_info)
            dest.writeString(status)
            // The nested list is written last and passes the caller's flags on, matching the final
            // read in the Parcel constructor.
            dest.writeParcelable(commission_list, flags)
        }

        override fun describeContents(): Int {
            return 0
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
