/*
 * Models a paged statement report: the outer model holds one Data, which pairs a list of Report
 * rows with MetaData carrying paging counts.
 */
package moc.spn.sbil.lellaw.statement.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class Statement : NpsModel() {
    var data: Data? = null

    class Report : ResponseData() {
        var amount: String? = null
        var agent_id: String? = null
        var product_logo: String? = null
        var product_label: String? = null
        var product_id: String? = null
        var subscriber_no: String? = null
        var remarks: String? = null
        var created_local_date: String? = null
        var status: String? = null
        var row_id: String? = null
        var txn_id: String? = null
        var service_logo: String? = null
    }

    class MetaData : ResponseData() {
        /**
         * The paging counts are strings, so they must be parsed before any arithmetic.
         */
        var records_per_page: String? = null
        var total_no_of_records: String? = null
        var no_of_records: String? = null
    }

    class Data : ResponseData() {
        /**
         * Both parts start as null, so an absent list is distinct from an empty one.
         */
        var report: List<Report>? = null
        var meta_data: MetaData? = null
    }
}
