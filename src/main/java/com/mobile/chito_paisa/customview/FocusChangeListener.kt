/*
 * Callback contract reporting a focus gain or loss as one boolean.
 */
package com.mobile.chito_paisa.customview

interface FocusChangeListener {
    fun onFocusChanged(isFocus: Boolean)
}
