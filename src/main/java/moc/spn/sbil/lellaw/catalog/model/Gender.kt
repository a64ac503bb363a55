/*
 * Pairs a text label with a nullable list of CatalogData-based entries.
 */
package moc.spn.sbil.lellaw.catalog.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class Gender(var text: String) : NpsModel() {
    var data: List<GenderCatalog>? = null

    class GenderCatalog : CatalogData()

    companion object {
        /**
         * Builds a new three-item list on every read. Each item has only its text set, and data
         * stays null.
         */
        val getGenders: ArrayList<Gender>
            get() {
                val list: ArrayList<Gender> = ArrayList()
                list.add(Gender("Male"))
                list.add(Gender("Female"))
                list.add(Gender("Others"))
                return list
            }
    }
}
