/*
 * Holds a parsed list of text and value string pairs, where both the list and its entries may be
 * null.
 */
package moc.spn.sbil.lellaw.merchant.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class EducationMerchantDropdownList: NpsModel(){
    var data: List<Data?>? = null

    class Data: ResponseData() {
        var text: String? =null
        var value: String? =null
    }
}
