/*
 * Models a list response of merchants, each carrying an id, name, status and logo as nullable
 * strings.
 */
package moc.spn.sbil.lellaw.merchant.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class Merchant: NpsModel() {
    /**
     * Null until set, and elements may be null too.
     */
    var data: List<Data?>? = null

    class Data: ResponseData() {
        var merchant_id: String? = null
        var merchant_name: String? =null
        var merchant_status: String? =null
        var merchant_logo: String? = null
    }
}
