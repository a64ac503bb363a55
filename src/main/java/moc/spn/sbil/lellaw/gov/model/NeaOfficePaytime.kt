/*
 * Response model holding an optional list of non-null CatalogDataPaytime-based entries, adding no
 * fields.
 */
package moc.spn.sbil.lellaw.gov.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogDataPaytime

class NeaOfficePaytime : NpsModel() {
    var data: List<NeaCatalog>? = null

    class NeaCatalog : CatalogDataPaytime()
}
