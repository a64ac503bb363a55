/*
 * Holds a server response whose optional data list carries municipality entries based on
 * CatalogData.
 */
package moc.spn.sbil.lellaw.catalog.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class Municipality : NpsModel() {
    var data: List<Data>? = null

    class Data : CatalogData()
}
