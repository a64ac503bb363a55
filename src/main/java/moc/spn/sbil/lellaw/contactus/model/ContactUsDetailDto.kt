/*
 * One contact entry: a label, its data and a position, all nullable.
 */
package moc.spn.sbil.lellaw.contactus.model

data class ContactUsDetailDto(
    val Data: String?,
    val Label: String?,
    val Position: String?
)
