/*
 * Holds a data package list response as a nullable list of CatalogData items.
 */
package moc.spn.sbil.lellaw.services.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogData

class DataPackage : NpsModel()
{
    var data:List<DataPackageCatalog>?=null

    class DataPackageCatalog : CatalogData() {
    }
}
