/*
 * Models one province choice by title and numeric id, with an optional list of ProvinceCatalog
 * entries that stays null until assigned. The companion builds the fixed set of choices locally,
 * without any server call.
 */
package moc.spn.sbil.lellaw.catalog.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class ProvincePaytime : NpsModel {
    var data: List<ProvinceCatalog>? = null
    var title: String
    var id: Int

    /**
     * This is the only constructor, so every instance needs a title and an id.
     */
    constructor(title: String, id: Int) : super() {
        this.title = title
        this.id = id
    }

    class ProvinceCatalog : CatalogDataPaytime()

    companion object {
        /**
         * Builds a new list on each call with seven entries in a fixed order, with ids 1 through 7
         * matching their positions plus one.
         */
        fun getProvinces(): ArrayList<ProvincePaytime> {
            val provinces: ArrayList<ProvincePaytime> = ArrayList<ProvincePaytime>()
            provinces.add(ProvincePaytime("Province No. 1", 1))
            provinces.add(ProvincePaytime("Province No. 2", 2))
            provinces.add(ProvincePaytime("Bagmati Pradesh", 3))
            provinces.add(ProvincePaytime("Gandaki Pradesh", 4))
            provinces.add(ProvincePaytime("Province No. 5", 5))
            provinces.add(ProvincePaytime("Karnali Pradesh", 6))
            provinces.add(ProvincePaytime("Sudurpashchim Pradesh", 7))
            return provinces
        }
    }
}
