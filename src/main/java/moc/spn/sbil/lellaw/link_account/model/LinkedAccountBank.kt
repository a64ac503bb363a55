/*
 * Holds a nullable list of bank entries, each with gateway, institution and instrument codes and a
 * logo URL.
 */
package moc.spn.sbil.lellaw.link_account.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class LinkedAccountBank : NpsModel() {

    var data: List<Data>? = null

    class Data : ResponseData() {
        var GatewayCode: String? = null
        var InstitutionName: String? = null
        var InstrumentCode: String? = null
        var LogoUrl: String? = null
    }
}
