/*
 * Response model holding an optional list of nullable CatalogData-based service entries, adding no
 * fields.
 */
package moc.spn.sbil.lellaw.gov.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogData

class UpabhoktaSamiti : NpsModel() {
    var data: List<ServiceCatalog?>? = null

    class ServiceCatalog : CatalogData()
}
