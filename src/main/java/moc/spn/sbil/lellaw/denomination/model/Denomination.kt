/*
 * Response model holding an optional list of catalog-style entries, null until set.
 */
package moc.spn.sbil.lellaw.denomination.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogData

class Denomination : NpsModel() {
    var data: List<Data>? = null

    class Data : CatalogData()
}
