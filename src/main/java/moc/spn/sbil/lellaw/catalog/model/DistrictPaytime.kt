/*
 * Holds a nullable list of Data, which adds nothing to CatalogDataPaytime.
 */
package moc.spn.sbil.lellaw.catalog.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class DistrictPaytime: NpsModel() {
    var data: List<Data>? = null
    class Data : CatalogDataPaytime()
}
