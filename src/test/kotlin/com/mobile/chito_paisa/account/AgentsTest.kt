/*
 * Opens the Agents screen from the profile, reaches the map fragment nested inside the agent
 * activity's fragment, and waits until the shadowed map holds three markers. It then compares each
 * marker's title and position with the expected agents. The camera check runs last and expects the
 * default Kathmandu view at zoom 13, because no location permission is granted.
 */
package com.mobile.chito_paisa.account

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.model.LatLng
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.agents.ChhitoPaisaAgentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadow.api.Shadow
import stubs.device.ShadowSupportMapFragment
import stubs.host.AppHost

class AgentsTest : AccountTest() {

    @Test
    fun theServersAgentsArePlacedOnTheMap() {
        openProfile().tapRow("Agents")
        // awaitStart returns the intent the profile started, and launch turns it into a running
        // activity. The cast makes its support fragment manager reachable.
        val agents = AppHost.launch(AppHost.awaitStart(ChhitoPaisaAgentActivity::class.java)) as FragmentActivity
        // The map sits inside the agent fragment, so two lookups are needed. Each !! fails the
        // test at once if its id is not found.
        val mapFragment = agents.supportFragmentManager.findFragmentById(R.id.chhito_paisa_agent_fragment)!!
            .childFragmentManager.findFragmentById(R.id.map)!!
        val map = Shadow.extract<ShadowSupportMapFragment>(mapFragment).map()

        // The markers arrive after an asynchronous fetch, so the test polls until the count is 3.
        // associate keys by title, so two pins sharing a title would collapse into one entry.
        AppHost.waitFor("the agents' markers") { map.pins().size == 3 }
        assertEquals(
            mapOf(
                "Thamel Money Point" to LatLng(27.7154, 85.3123),
                "Patan Durbar Agent" to LatLng(27.6727, 85.3253),
                "Bhaktapur Remit" to LatLng(27.6710, 85.4298),
            ),
            map.pins().associate { it.title to it.position },
        )
        // No location permission given: the map shows Kathmandu.
        assertEquals(LatLng(27.705774, 85.323388) to 13f, map.camera().target to map.camera().zoom)
    }
}
