/*
 * Fetches the top menu list by sending a "GetCommonServices" payload through callApi, which hands
 * a TopMenuItem result to the given callback.
 */
package moc.spn.sbil.lellaw.topMenu

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.topMenu.model.TopMenuItem

class TopMenuRepo(context: Context) : NpsRepository(context) {

	suspend fun getTopMenuList(npsApiResult: OnNpsApiResult<TopMenuItem>){
		callApi(getApiInterface().getTopMenuList(generatePayload("GetCommonServices", getRequestObject().toString())), npsApiResult)
	}
}
