/*
 * Holds the argument key names shared by UtilitiesGridFragment and its factory.
 */
@file:JvmName("UtilitiesGridFragmentKt")

package com.mobile.chito_paisa.services

internal const val ARG_PARAM1 = "INTENT_CATEGORY_NAME"

internal const val ARG_PRODUCT_TYPE_ID = "INTENT_PRODUCT_TYPE_ID"
internal const val ARG_PARAM2 = "param2"
