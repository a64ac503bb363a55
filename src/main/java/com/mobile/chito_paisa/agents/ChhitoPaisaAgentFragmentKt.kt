/*
 * Turns a raw agent record into a map cluster item. It returns null when the latitude, longitude
 * or name is missing, or when conversion throws, so callers can drop the record with mapNotNull.
 */
@file:JvmName("ChhitoPaisaAgentFragmentKt")

package com.mobile.chito_paisa.agents

import com.google.android.gms.maps.model.LatLng
import moc.spn.sbil.lellaw.misc.model.ChhitoPaisaAgent

fun ChhitoPaisaAgent.Data.toCPAgentsDetail(): CPAgentsDetail? {
    var agentDetail: CPAgentsDetail? = null
    try {
        agentDetail = CPAgentsDetail(
            position = LatLng(
                this.Latitude!!.toDouble(),
                this.Longitude!!.toDouble()
            ),
            title = this.AgentName!!,
            snippet = ""
        )
    } catch (ex: Exception) {
        //Ignore, agents with missing or invalid data are skipped
    }
    return agentDetail
}
