/*
 * Sends user-detail, daily-balance, device-token and linked-account-balance requests through
 * inherited helpers. Each call first builds a payload with generatePayload from an action name and
 * a JSON string. It then hands the matching apiInterface call and the caller's OnNpsApiResult to
 * callApi, so results reach the caller only through that callback.
 */
package moc.spn.sbil.lellaw.userdetail

import android.content.Context
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.userdetail.model.DailyBalance
import moc.spn.sbil.lellaw.userdetail.model.StoreTokenModel
import moc.spn.sbil.lellaw.userdetail.model.SyncLinkAccountBalance
import moc.spn.sbil.lellaw.userdetail.model.UserDetail
import moc.spn.sbil.lellaw.userdetail.model.UserDetailPaytime

class YoUserDetailRepo(context: Context) : UserDetailRepo(context) {
    override suspend fun getDetail(
        versionId: String, platform: String, onNpsApiResult: OnNpsApiResult<UserDetail>,
    ) {
        // The versionId and platform go into the JSON builder named for fund transfer, while the
        // action name "GetUserDetail" selects the operation.
        val payload = generatePayload(
            "GetUserDetail",
            createFundTransferJsonPayload(versionId, platform)
        )

        callApi(apiInterface.getUserDetail(payload), onNpsApiResult)
    }

    override suspend fun getDetailPaytime(
        versionId: String, platform: String, onNpsApiResult: OnNpsApiResult<UserDetailPaytime>,
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun getDailyBalance(onNpsApiResult: OnNpsApiResult<DailyBalance>) {
        val payload = generatePayload("GetDailyBalance",
            createDailyBalanceJsonPayload())
        callApi(apiInterface.getDailyBalance(payload), onNpsApiResult)
    }

    override suspend fun sendGCIDtoServer(token: String, onNpsApiResult: OnNpsApiResult<StoreTokenModel>) {
        val payload = generatePayload("UpdateDeviceToken", createGCIDJsonPayload(token))
        callApi(apiInterface.storeToken(payload), onNpsApiResult)
    }

    suspend fun syncLinkAccountBalance(onNpsApiResult: OnNpsApiResult<SyncLinkAccountBalance>){
        // Unlike the other calls, the JSON body here is getRequestObject serialized with toString,
        // not built by a create*JsonPayload helper.
        val jsonPayload = getRequestObject().toString()
        val payload = generatePayload("SyncLinkAccountBalance", jsonPayload)
        callApi(apiInterface.syncLinkAccountBalance(payload), onNpsApiResult)
    }
}
