/*
 * Works like the water office list, but each entry uses the paytime catalog data type.
 */
package moc.spn.sbil.lellaw.gov.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.catalog.model.CatalogDataPaytime

class WaterOfficePaytime: NpsModel() {
  var data: List<WaterCatalog>? = null

  class WaterCatalog: CatalogDataPaytime()
}
