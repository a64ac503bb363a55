/*
 * Holds a titled response whose optional data list carries text and value entries based on
 * CatalogDataPaytime.
 */
package moc.spn.sbil.lellaw.catalog.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class TextValuePaytime : NpsModel() {
    var data: List<TextValueData>? = null
    var title: String? = null

    class TextValueData : CatalogDataPaytime()
}
