/*
 * Holds a nullable list of salutation entries, each a plain CatalogData subclass, on top of
 * NpsModel.
 */
package moc.spn.sbil.lellaw.flight.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogData

class Salutation : NpsModel(){
    var data: List<SalutationCatalog>? = null

    class SalutationCatalog : CatalogData()
}
