/*
 * Holds a nullable list of PurposeCatalogData, which adds nothing to CatalogData.
 */
package moc.spn.sbil.lellaw.catalog.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class MaritalStatus : NpsModel() {
    var data: List<PurposeCatalogData>? = null

    class PurposeCatalogData : CatalogData()

}
