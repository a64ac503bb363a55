/*
 * A contact section: title, action, position and an optional entry list.
 */
package moc.spn.sbil.lellaw.contactus.model

data class ContactUsDto(
    val Action: String?,
    val DataList: List<ContactUsDetailDto>?,
    val Position: String?,
    val Title: String?
)
