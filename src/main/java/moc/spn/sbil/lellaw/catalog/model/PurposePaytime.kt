/*
 * Models one purpose choice by title alone, with an optional data list that stays null until
 * assigned.
 */
package moc.spn.sbil.lellaw.catalog.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class PurposePaytime(var title: String) : NpsModel() {
    var data: List<PurposeCatalogData>? = null

    class PurposeCatalogData : CatalogData()

    companion object {
        /**
         * Builds a new list of five titles on each call, in a fixed order, so callers may change
         * the result freely.
         */
        fun getPurposes(): ArrayList<PurposePaytime> {
            val purposes: ArrayList<PurposePaytime> = ArrayList<PurposePaytime>()
            purposes.add(PurposePaytime("Personal"))
            purposes.add(PurposePaytime("Gift"))
            purposes.add(PurposePaytime("Goods Purchased"))
            purposes.add(PurposePaytime("Refund"))
            purposes.add(PurposePaytime("Business"))
            return purposes
        }
    }
}
