/*
 * Maps contact DTOs to display models, replacing null fields with empty values.
 */
package com.mobile.chito_paisa.component.model

import moc.spn.sbil.lellaw.contactus.model.ContactUsDetailDto
import moc.spn.sbil.lellaw.contactus.model.ContactUsDto

fun ContactUsDto.toContactUs(): ContactUs {
    // The match on Action ignores case and the first pair that matches wins, so "CALL" gives
    // Telephone, and a null or unknown action gives None.
    val contactMethod = ActionToContactMethod
        .find { it.first.equals(Action, ignoreCase = true) }?.second ?: ContactUsMethod.None
    return ContactUs(
        contactMethod,
        Title ?: "",
        DataList?.sortedBy {
            it.Position
        }?.map { it.toContactUs() } ?: emptyList()
    )
}

fun ContactUsDetailDto.toContactUs() = ContactUsDetail(Label ?: "", Data ?: "")

private val ActionToContactMethod = listOf(
    "Locate" to ContactUsMethod.Address,
    "Call" to ContactUsMethod.Telephone,
    "Email" to ContactUsMethod.Email,
    "Viber" to ContactUsMethod.Viber,
    "Whatsapp" to ContactUsMethod.Whatsapp,
    "Web" to ContactUsMethod.Web,
)
