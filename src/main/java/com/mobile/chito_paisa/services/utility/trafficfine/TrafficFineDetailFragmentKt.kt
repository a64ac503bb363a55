package com.mobile.chito_paisa.services.utility.trafficfine

/**
 * Key that newInstance stores its single string argument under. It is visible across the module.
 */
internal const val ARG_PARAM1 = "param1"
