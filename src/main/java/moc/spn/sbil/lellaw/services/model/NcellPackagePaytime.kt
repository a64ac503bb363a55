/*
 * Holds a Paytime data package list as a nullable list of CatalogDataPaytime items.
 */
package moc.spn.sbil.lellaw.services.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogDataPaytime

class NcellPackagePaytime : NpsModel()
{
    var data:List<ServicesCatalog>?=null

    class ServicesCatalog : CatalogDataPaytime()
}
