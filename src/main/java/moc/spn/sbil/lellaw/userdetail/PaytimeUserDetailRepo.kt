/*
 * Implements the user detail repository for the PayTime package. Each implemented call follows the
 * same steps: a base-class helper builds the JSON request body, generatePayload wraps it under an
 * operation name, and the matching apiInterface request goes with the caller's callback to
 * callApi, so results arrive only through OnNpsApiResult.
 */
package moc.spn.sbil.lellaw.userdetail

import android.content.Context
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.userdetail.model.DailyBalance
import moc.spn.sbil.lellaw.userdetail.model.StoreTokenModel
import moc.spn.sbil.lellaw.userdetail.model.UserDetail
import moc.spn.sbil.lellaw.userdetail.model.UserDetailPaytime

class PaytimeUserDetailRepo(context: Context): UserDetailRepo(context) {

    override suspend fun getDetail(
        versionId: String,
        platform: String,
        onNpsApiResult: OnNpsApiResult<UserDetail>
    ) {
        TODO("Not yet implemented")
    }

    override suspend fun getDetailPaytime(
        versionId: String,
        platform: String,
        onNpsApiResult: OnNpsApiResult<UserDetailPaytime>
    ) {
        // The body carries version_id and platform on top of the base request object and is sent
        // under the GetUserDetail operation name.
        val data = generatePayload(
            "GetUserDetail",
            createFundTransferJsonPayload(versionId, platform)
        )


        callApi(
            apiInterface.getUserDetailPaytime(data),
            onNpsApiResult
        )
    }

    override suspend fun getDailyBalance(onNpsApiResult: OnNpsApiResult<DailyBalance>) {
        // Nothing beyond the base request object is sent for the balance query.
        val data = generatePayload(
            "GetDailyBalance",
            createDailyBalanceJsonPayload()
        )


        callApi(
            apiInterface.getDailyBalance(data),
            onNpsApiResult
        )
    }

    override suspend fun sendGCIDtoServer(
        token: String,
        onNpsApiResult: OnNpsApiResult<StoreTokenModel>
    ) {
        // The body holds the given token and this device's id, sent under UpdateDeviceToken.
        val data = generatePayload(
            "UpdateDeviceToken",
            createGCIDJsonPayload(token)
        )


        callApi(
            apiInterface.storeToken(data),
            onNpsApiResult
        )
    }



}
