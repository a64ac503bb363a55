/*
 * Describes a merchant reply as an NpsModel with one nullable Data block holding a nullable
 * merchant name and logo string.
 */
package moc.spn.sbil.lellaw.transfer.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class MerchantDetail : NpsModel() {

    var data: Data? = null

    class Data : ResponseData() {
        var merchant_name: String? = null
        var merchant_logo: String? = null
    }
}
