/*
 * Defines a no-argument callback signalling that an item was selected.
 */
package com.mobile.chito_paisa.dashboard

interface OnItemClickListener {
    fun itemSelected()
}
