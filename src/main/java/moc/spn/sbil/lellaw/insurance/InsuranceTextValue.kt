/*
 * Service response carrying one text and value pair, both nullable.
 */
package moc.spn.sbil.lellaw.insurance

import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

open class InsuranceTextValue : ServicesResponse() {
    var text: String? = null
    var value: String? = null
}
