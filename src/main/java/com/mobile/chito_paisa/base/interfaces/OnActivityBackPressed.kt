/*
 * Contract for one back-press hook that answers with a Boolean.
 */
package com.mobile.chito_paisa.base.interfaces

interface OnActivityBackPressed {
    fun onBackPressed(): Boolean
}
