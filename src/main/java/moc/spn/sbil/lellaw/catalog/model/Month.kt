/*
 * Catalog response holding a list of month entries as plain catalog data.
 */
package moc.spn.sbil.lellaw.catalog.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class Month : NpsModel() {
    var data: List<MonthCatalog>? = null

    class MonthCatalog : CatalogData()
}
