/*
 * Pairs a text label with a nullable list of CatalogDataPaytime-based entries.
 */
package moc.spn.sbil.lellaw.catalog.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class GenderPaytime(var text: String) : NpsModel() {
    var data: List<GenderCatalog>? = null

    class GenderCatalog : CatalogDataPaytime()

    companion object {
        /**
         * Builds a new three-item list on every access, so edits to one result don't show in the
         * next. Each item's data stays null.
         */
        val getGenders: ArrayList<GenderPaytime>
            get() {
                val list: ArrayList<GenderPaytime> = ArrayList()
                list.add(GenderPaytime("Male"))
                list.add(GenderPaytime("Female"))
                list.add(GenderPaytime("Others"))
                return list
            }
    }
}
