/*
 * Models a single response object, not a list, holding a nullable transaction message and
 * transaction id.
 */
package moc.spn.sbil.lellaw.merchant.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class MerchantResponse: NpsModel() {
    var data: Data? = null

    class Data: ResponseData() {
        var transaction_message: String? = null
        var transaction_id: String? =null
    }
}
