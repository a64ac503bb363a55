/*
 * Response model holding an optional list of non-null CatalogDataPaytime-based service entries,
 * adding nothing else.
 */
package moc.spn.sbil.lellaw.gov.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogDataPaytime

class UpabhoktaSamitiPaytime : NpsModel() {
    var data: List<ServiceCatalog>? = null

    class ServiceCatalog : CatalogDataPaytime()
}
