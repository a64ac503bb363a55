/*
 * Models a list response of merchants, each entry with a nullable id, logo and name.
 */
package moc.spn.sbil.lellaw.merchant.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class EducationMerchantList: NpsModel() {
    /**
     * Stays null until assigned, and single entries may also be null.
     */
    var data: List<Data?>? = null

    class Data: ResponseData() {
        var merchant_id: String? = null
        var merchant_logo: String? =null
        var merchant_name: String? =null
    }
}
