/*
 * Holds a nullable list of PurposeCatalogData, which adds nothing to CatalogDataPaytime.
 */
package moc.spn.sbil.lellaw.catalog.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class MaritalStatusPaytime : NpsModel() {
    var data: List<PurposeCatalogData>? = null

    class PurposeCatalogData : CatalogDataPaytime()

}
