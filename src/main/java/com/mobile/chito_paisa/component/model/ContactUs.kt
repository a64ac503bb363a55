/*
 * One contact channel: its method, heading and labelled detail rows.
 */
package com.mobile.chito_paisa.component.model

data class ContactUs(
    val contactUsMethod: ContactUsMethod,
    val title: String,
    val contactUsDetails: List<ContactUsDetail>
)
