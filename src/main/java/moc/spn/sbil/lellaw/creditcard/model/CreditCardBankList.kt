/*
 * Response model for the issuer list. data defaults to null, so readers must handle its absence.
 */
package moc.spn.sbil.lellaw.creditcard.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogData

class CreditCardBankList : NpsModel() {
    var data:List<Data>?=null
    class Data:CatalogData()
}
