/*
 * Holds the parsed demat account details: the account's BoId and name, the total amount, and a
 * list of fees, each with an amount, description and fiscal year.
 */
package moc.spn.sbil.lellaw.demat.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class DematDetail : NpsModel() {
    /**
     * Stays null until a response body is assigned, so readers must null-check it.
     */
    var data: Data? = null

    data class Data(
        val BoId: String,
        val DematName: String,
        val Fees: List<Fee>,
        val TotalAmount: Double
    ) : ResponseData()

    data class Fee(
        val Amount: Double,
        val Description: String,
        val FiscalYear: String
    ) : ResponseData()
}
