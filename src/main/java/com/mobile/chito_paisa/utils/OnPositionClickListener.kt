/*
 * Callback that passes the position of a clicked item to its receiver.
 */
package com.mobile.chito_paisa.utils

interface OnPositionClickListener {
    fun onClick(position:Int)
}
