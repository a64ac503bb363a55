/*
 * Models a response listing banks as a nullable mutable list of Data, each pairing id and name.
 */
package moc.spn.sbil.lellaw.fundTransfer.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class FundTransferBank : NpsModel() {
    var data: MutableList<Data>? = null

    class Data : ResponseData() {
        var BankId: String? = null
        var BankName: String? = null
    }
}
