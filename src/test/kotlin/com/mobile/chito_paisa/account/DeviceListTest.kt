/*
 * Lists the account's signed-in devices from settings and removes one through a confirmation
 * dialog, then checks the stub server's device set for 9800000001. The device the tests run on,
 * robolectric-device, must survive an attempt to remove it, with the server's refusal shown on
 * screen.
 */
package com.mobile.chito_paisa.account

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.shows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost

class DeviceListTest : AccountTest() {

    /**
     * Waiting for the samsung row means every test starts with the list already loaded from the
     * server.
     */
    private fun openDeviceList() = openSettings().apply {
        tapRow("Device List")
        AppHost.waitFor("the devices") { shows("samsung(SM-A515F)") }
    }

    @Test
    fun listsTheSignedInDevicesAndRemovesOne() {
        val settings = openDeviceList()
        assertTrue(settings.shows("robolectric(robolectric)"))

        settings.tapRow("samsung(SM-A515F)", R.id.delete_option)
        assertTrue(settings.shows("Are you sure you want to remove device?"))
        clickInDialog(R.id.dismissBtn)
        // Removal is asynchronous, so the test polls until the row is gone before it reads the
        // server's set.
        AppHost.waitFor("the list without it") { !settings.shows("samsung(SM-A515F)") }
        // Only the phone in use remains, so the set holds exactly that one id.
        assertEquals(setOf("robolectric-device"), server.accounts["9800000001"]!!.devices)
    }

    @Test
    fun theDeviceInUseIsNotRemoved() {
        val settings = openDeviceList()
        settings.tapRow("robolectric(robolectric)", R.id.delete_option)
        clickInDialog(R.id.dismissBtn)
        AppHost.waitFor("the server's message") { settings.shows("This device is the one in use") }
        assertTrue("robolectric-device" in server.accounts["9800000001"]!!.devices)
        assertFalse(server.accounts["9800000001"]!!.devices.isEmpty())
    }
}
