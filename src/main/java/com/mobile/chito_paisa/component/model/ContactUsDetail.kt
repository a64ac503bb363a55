/*
 * One label and value pair shown under a contact channel.
 */
package com.mobile.chito_paisa.component.model

data class ContactUsDetail(
    val label: String,
    val data: String
)
