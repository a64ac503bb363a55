/*
 * Holds a Paytime data package list as a nullable list of CatalogDataPaytime items.
 */
package moc.spn.sbil.lellaw.services.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogDataPaytime

class DataPackagePaytime : NpsModel()
{
    var data:List<DataPackageCatalog>?=null

    class DataPackageCatalog : CatalogDataPaytime()
}
