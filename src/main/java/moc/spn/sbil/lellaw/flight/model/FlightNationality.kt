/*
 * Holds a nullable list of nationality entries, each a plain CatalogData subclass, on top of
 * NpsModel.
 */
package moc.spn.sbil.lellaw.flight.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogData

class FlightNationality : NpsModel() {
    var data: List<NationalityCatalog>? = null

    class NationalityCatalog : CatalogData()
}
