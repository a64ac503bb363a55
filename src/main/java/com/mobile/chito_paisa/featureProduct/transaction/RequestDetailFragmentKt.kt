/*
 * Holds file-private string constants, several matching RequestDetailFragment's argument keys and
 * labels; only this file can reference them.
 */
@file:JvmName("RequestDetailFragmentKt")

package com.mobile.chito_paisa.featureProduct.transaction

private const val NAME = "NAME"
private const val RECEIVER_NAME = "Receiver's Name"
private const val SENDER_NAME = "Sender's Name"
private const val PHONE = "PHONE"
private const val AMOUNT = "AMOUNT"
private const val PURPOSE = "PURPOSE"
private const val DESCRIPTION = "DESCRIPTION"
