package com.mobile.chito_paisa.services.utility.trafficfine

/**
 * Private to this file, so only code in this file can use it.
 */
private const val ARG_PARAM1 = "param1"
