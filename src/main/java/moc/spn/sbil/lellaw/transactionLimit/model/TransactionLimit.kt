/*
 * Response model for transaction limits: data holds a nullable list of Data entries, each tagged
 * by transaction_type, with per-transaction, daily and monthly maximums, counts and remaining
 * values.
 */
package moc.spn.sbil.lellaw.transactionLimit.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class TransactionLimit: NpsModel(){
    var data: List<Data>? = null

    class Data(): ResponseData(){
        /**
         * Every value stays a nullable string as received, so callers must check for null and
         * parse it before comparing or doing arithmetic.
         */
        var transaction_type: String? = null
        var transaction_limit_max: String? = null
        var transaction_daily_limit_max: String? = null
        var daily_remaining_limit: String? = null
        var daily_transaction_count: String? = null
        var daily_remaining_transaction_count: String? = null
        var transaction_monthly_limit_max: String? = null
        var monthly_remaining_limit: String? = null
        var monthly_transaction_count: String? = null
        var monthly_remaining_transaction_count: String? = null
    }
}
