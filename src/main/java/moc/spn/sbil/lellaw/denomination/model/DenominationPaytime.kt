/*
 * Response model whose optional data list holds entries in the paytime catalog shape.
 */
package moc.spn.sbil.lellaw.denomination.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogDataPaytime

class DenominationPaytime : NpsModel() {
    var data: List<Data>? = null

    class Data : CatalogDataPaytime()
}
