/*
 * Callback that receives the service data of a tapped grid item.
 */
package com.mobile.chito_paisa.services.service

import moc.spn.sbil.lellaw.services.model.Services

interface OnGridItemSelected {
    fun clickGridItem(utility: Services.Data)
}
