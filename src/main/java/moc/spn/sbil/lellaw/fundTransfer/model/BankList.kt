/*
 * Models a response whose data is a nullable, mutable list of Data entries, one per financial
 * institution.
 */
package moc.spn.sbil.lellaw.fundTransfer.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class BankList : NpsModel() {
    var data: MutableList<Data>? = null

    class Data : ResponseData() {
        var InstitutionName: String? = null
        var BankSwiftCode: String? = null
        var InstrumentCode: String? = null
        var LogoUrl: String? = null
        var GatewayCode: String? = null
        /**
         * Nullable, so a missing position stays null rather than zero.
         */
        var OrderPosition: Int? = null
        var IsMobileFTEnabled: Boolean? = null
    }
}
