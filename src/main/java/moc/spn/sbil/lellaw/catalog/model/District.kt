/*
 * Holds a nullable list of Data, which adds nothing to CatalogData.
 */
package moc.spn.sbil.lellaw.catalog.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class District: NpsModel() {
    var data: List<Data>? = null
    class Data : CatalogData()
}
