/*
 * Response model holding an optional list of nullable CatalogData-based entries.
 */
package moc.spn.sbil.lellaw.gov.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogData

class NeaOffice : NpsModel() {
    var data: List<NeaCatalog?>? = null

    class NeaCatalog : CatalogData()
}
