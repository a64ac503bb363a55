package com.mobile.chito_paisa.services.service.internet

private const val ARG_PARAM2 = "param2"
/**
 * Bundle key; must equal the key the caller used to store the object.
 */
private const val ARG_DATA_OBJECT = "INTENT_PRODUCT_OBJECT"
