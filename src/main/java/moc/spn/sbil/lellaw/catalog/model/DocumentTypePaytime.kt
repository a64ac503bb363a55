/*
 * Pairs a title with a nullable list of CatalogDataPaytime-based entries.
 */
package moc.spn.sbil.lellaw.catalog.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel

class DocumentTypePaytime(var title: String) : NpsModel() {
    var data: List<DocCataLog>? = null

    class DocCataLog : CatalogDataPaytime()

    companion object {
        /**
         * Builds a new list on every access, so changes made to it don't carry over. Each of the
         * three items has only its title set, and its data stays null.
         */
        val getDocumentType: ArrayList<DocumentTypePaytime>
            get() {
                val list: ArrayList<DocumentTypePaytime> = ArrayList()
                list.add(DocumentTypePaytime("Driving License"))
                list.add(DocumentTypePaytime("Citizenship Card"))
                list.add(DocumentTypePaytime("Passport"))
                return list
            }
    }
}
