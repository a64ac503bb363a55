/*
 * Wraps a list of location catalog entries, each a CatalogData with nothing added.
 */
package moc.spn.sbil.lellaw.flight.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogData

class FlightLocation : NpsModel() {
    var data: List<LocationCatalog>? = null

    class LocationCatalog: CatalogData()
}
