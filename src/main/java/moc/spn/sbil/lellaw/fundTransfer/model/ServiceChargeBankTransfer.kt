/*
 * Models a bank transfer service charge, held as a nullable string in nullable Data.
 */
package moc.spn.sbil.lellaw.fundTransfer.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class ServiceChargeBankTransfer : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var service_charge: String? = null
    }
}
