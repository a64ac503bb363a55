/*
 * Starts the repository's top menu request in viewModelScope so callers need not suspend; the
 * result comes back only through the OnNpsApiResult callback, not a return value.
 */
package moc.spn.sbil.lellaw.topMenu

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.topMenu.model.TopMenuItem

class TopMenuViewModel(application: Application) : NpsViewModel(application) {
	val repo = TopMenuRepo(application.applicationContext)

	fun getTopMenuList(npsApiResult: OnNpsApiResult<TopMenuItem>){
		viewModelScope.launch {
			repo.getTopMenuList(npsApiResult)
		}
	}
}
