/*
 * Defines a single callback for when a send button is clicked.
 */
package com.mobile.chito_paisa.customview

interface SendButtonClickListener {
    fun onSendButtonClicked()
}
