/*
 * Declares the suspend operations a concrete repository must supply for listing and removing
 * devices, looking up ATMs and branches, and sending feedback.
 */
package moc.spn.sbil.lellaw.misc

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.misc.model.AtmBranch
import moc.spn.sbil.lellaw.misc.model.DeviceList
import moc.spn.sbil.lellaw.misc.model.RemoveDevice
import moc.spn.sbil.lellaw.misc.model.SendFeedBack

abstract class MiscRepo(context: Context) : NpsRepository(context) {
    /**
     * Each operation hands its outcome to the passed callback instead of returning it, and must
     * run inside a coroutine.
     */
    abstract suspend fun getDeviceList(npsApiResult: OnNpsApiResult<DeviceList>)
    abstract suspend fun getAtmBranch(npsApiResult: OnNpsApiResult<AtmBranch>)
    abstract suspend fun sendFeedBack(emailAddress :String , category : String,remarks : String, npsApiResult: OnNpsApiResult<SendFeedBack>)
    abstract suspend fun removeDevice(id : String,npsApiResult: OnNpsApiResult<RemoveDevice>)
}
