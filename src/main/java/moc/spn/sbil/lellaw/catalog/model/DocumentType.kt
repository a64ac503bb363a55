/*
 * Pairs a title with a nullable list of CatalogData-based entries.
 */
package moc.spn.sbil.lellaw.catalog.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class DocumentType(var title: String) : NpsModel() {
    var data: List<DocCataLog>? = null

    class DocCataLog : CatalogData()

    companion object {
        /**
         * Builds a new list on every read, so callers may change it freely. It holds three items
         * with only their titles set, and data stays null.
         */
        val getDocumentType: ArrayList<DocumentType>
            get() {
                val list: ArrayList<DocumentType> = ArrayList()
                list.add(DocumentType("Driving License"))
                list.add(DocumentType("Citizenship Card"))
                list.add(DocumentType("Passport"))
                return list
            }
    }
}
