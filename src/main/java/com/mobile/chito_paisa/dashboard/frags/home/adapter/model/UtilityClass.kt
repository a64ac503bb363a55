/*
 * Holds one utility tile: drawable resource id, title and value string.
 */
package com.mobile.chito_paisa.dashboard.frags.home.adapter.model

class UtilityClass (val drawable: Int, val title: String,val value: String){}
