package com.mobile.chito_paisa.featureProduct.transaction

/**
 * File-private labels and form field keys.
 */
private val RECEIVER_NAME = "Receiver's Name"
private val SENDER_NAME = "Sender's Name"
private const val PHONE = "PHONE"
private const val AMOUNT = "AMOUNT"
private const val PURPOSE = "PURPOSE"
private const val DESCRIPTION = "DESCRIPTION"
private const val NAME = "NAME"
