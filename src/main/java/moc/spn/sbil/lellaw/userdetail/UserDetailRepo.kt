/*
 * Shared base for the user detail repositories. Its helpers start from getRequestObject, add the
 * fields one call needs and return the JSON text that subclasses pass to generatePayload. The
 * abstract suspend functions set the four operations each variant must provide, all of which
 * report through an OnNpsApiResult callback rather than a return value.
 */
package moc.spn.sbil.lellaw.userdetail

import android.content.Context
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.userdetail.model.DailyBalance
import moc.spn.sbil.lellaw.userdetail.model.StoreTokenModel
import moc.spn.sbil.lellaw.userdetail.model.UserDetail
import moc.spn.sbil.lellaw.userdetail.model.UserDetailPaytime
import moc.spn.sbil.lellaw.utils.Utils
import org.json.JSONException

abstract class UserDetailRepo(context: Context): NpsRepository(context) {

    /**
     * A JSONException from put is only printed, so the method still returns the object's text,
     * lacking any field not yet added.
     */
    protected fun createFundTransferJsonPayload(versionId: String, platform: String): String {
        val obj = getRequestObject()
        try {
            obj.put("version_id", versionId)
            obj.put("platform", platform)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return obj.toString()
    }

    protected fun createDailyBalanceJsonPayload(): String{
        val obj = getRequestObject()
        return obj.toString()
    }
    /**
     * device_id comes from Utils.id using the context held by NpsRepository, since the constructor
     * parameter here is not a property and member functions cannot see it.
     */
    protected fun createGCIDJsonPayload(token: String): String{
        val obj = getRequestObject()
        try {
            obj.put("device_token", token)
            obj.put("device_id", Utils.id(context))

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return obj.toString()
    }


    abstract suspend fun getDetail(
        versionId: String,
        platform: String,
        onNpsApiResult: OnNpsApiResult<UserDetail>
    )

    abstract suspend fun getDetailPaytime(
        versionId: String,
        platform: String,
        onNpsApiResult: OnNpsApiResult<UserDetailPaytime>
    )
    abstract suspend fun getDailyBalance(
        onNpsApiResult: OnNpsApiResult<DailyBalance>
    )
    abstract suspend fun sendGCIDtoServer(
        token: String,
        onNpsApiResult: OnNpsApiResult<StoreTokenModel>
    )
}
