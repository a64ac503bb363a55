/*
 * Response model whose data holds a nullable list of YearCatalog entries, each adding nothing to
 * CatalogData.
 */
package moc.spn.sbil.lellaw.traffic.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogData

class FiscalYear : NpsModel() {
    var data: List<YearCatalog>? = null

    class YearCatalog : CatalogData()
}
