/*
 * Kinds of contact channel; None marks an unrecognised action.
 */
package com.mobile.chito_paisa.component.model

enum class ContactUsMethod {
    Telephone,
    Address,
    Email,
    Viber,
    Whatsapp,
    None,
    Web,
}
