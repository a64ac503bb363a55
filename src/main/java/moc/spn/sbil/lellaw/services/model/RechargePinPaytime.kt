/*
 * Holds a nullable list of RechargeCatalog entries, which add nothing to CatalogDataPaytime.
 */
package moc.spn.sbil.lellaw.services.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogDataPaytime

class RechargePinPaytime : NpsModel() {

    var data: List<RechargeCatalog>? = null

    class RechargeCatalog : CatalogDataPaytime()
}
