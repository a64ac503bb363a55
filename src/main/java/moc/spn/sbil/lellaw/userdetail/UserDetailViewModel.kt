/*
 * Gives screens one entry point for user detail, daily balance, device token and linked-balance
 * calls. At construction it picks the repository that matches the package reported by NpsInfo.
 * Each public method then launches a coroutine in viewModelScope that calls that repository, so
 * callers get results only through their OnNpsApiResult callbacks. The two user detail methods
 * wrap the caller's callback so the received detail is saved into UserSession before the result is
 * passed on.
 */
package moc.spn.sbil.lellaw.userdetail

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.packageName.PackageName
import moc.spn.sbil.lellaw.session.NpsInfo
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.userdetail.model.DailyBalance
import moc.spn.sbil.lellaw.userdetail.model.StoreTokenModel
import moc.spn.sbil.lellaw.userdetail.model.SyncLinkAccountBalance
import moc.spn.sbil.lellaw.userdetail.model.UserDetail
import moc.spn.sbil.lellaw.userdetail.model.UserDetailPaytime

class UserDetailViewModel(application: Application): NpsViewModel(application) {

    /**
     * The when has no else branch, so it compiles only while these two branches cover every
     * PackageName value, and a new package needs a branch here. Because repo is a var, each
     * coroutine reads it when it runs, not when the method is called.
     */
    var repo: UserDetailRepo = when(NpsInfo(application).getPackage()) {
        PackageName.Thaili -> YoUserDetailRepo(application)
        PackageName.PayTime -> PaytimeUserDetailRepo(application)
    }

    fun getUserDetail(
        versionId: String,
        platform: String,
        apiSessionExpiredResult: OnNpsApiResult<UserDetail>
    ) {
        // Only onSuccess adds work; error, session expiry and pending transaction are forwarded
        // unchanged.
        getDetail(versionId, platform, object : OnNpsApiResult<UserDetail> {
            override fun onSuccess(data: UserDetail) {
                // The session is written before the caller's onSuccess runs, so the caller can
                // read the new detail from UserSession. data.data must be non-null, or the !!
                // throws and the caller is not notified.
                UserSession(getApplication()).setUserDetail(data.data!!)
                apiSessionExpiredResult.onSuccess(data)
            }

            override fun onError(throwable: Throwable) {
                apiSessionExpiredResult.onError(throwable)
            }

            override fun onSessionExpired(message: String) {
                apiSessionExpiredResult.onSessionExpired(message)
            }

            override fun pendingTransaction(message: String) {
                apiSessionExpiredResult.pendingTransaction(message)
            }
        })
    }

    fun getUserDetailPaytime(
        versionId: String,
        platform: String,
        apiSessionExpiredResult: OnNpsApiResult<UserDetailPaytime>
    ) {
        getDetailPaytime(versionId, platform, object : OnNpsApiResult<UserDetailPaytime> {
            override fun onSuccess(data: UserDetailPaytime) {
                // Only the first entry of data.data is saved, so it must hold at least one
                // element.
                UserSession(getApplication()).setUserDetail(data.data!![0])
                apiSessionExpiredResult.onSuccess(data)
            }

            override fun onError(throwable: Throwable) {
                apiSessionExpiredResult.onError(throwable)
            }

            override fun onSessionExpired(message: String) {
                apiSessionExpiredResult.onSessionExpired(message)
            }

            override fun pendingTransaction(message: String) {
                apiSessionExpiredResult.pendingTransaction(message)
            }
        })
    }



    private fun getDetail(
        versionId: String,
        platform: String,
        onNpsApiResult: OnNpsApiResult<UserDetail>
    ) {
        // If the ViewModel is cleared, viewModelScope cancels this coroutine, so the callback may
        // never be called.
        viewModelScope.launch {
            repo.getDetail(
                versionId,
                platform,
                onNpsApiResult
            )
        }
    }
    private fun getDetailPaytime(
        versionId: String,
        platform: String,
        onNpsApiResult: OnNpsApiResult<UserDetailPaytime>
    ) {
        viewModelScope.launch {
            repo.getDetailPaytime(
                versionId,
                platform,
                onNpsApiResult
            )
        }
    }

    fun getDailyBalance(
        onNpsApiResult: OnNpsApiResult<DailyBalance>
    ) {
        viewModelScope.launch {
            repo.getDailyBalance(onNpsApiResult)
        }
    }

    fun sendGCIDtoServer(
        token: String,
        onNpsApiResult: OnNpsApiResult<StoreTokenModel>
    ) {
        viewModelScope.launch {
            repo.sendGCIDtoServer(token, onNpsApiResult)
        }
    }
    fun syncLinkAccountBalance(
        onNpsApiResult: OnNpsApiResult<SyncLinkAccountBalance>
    ) {
        viewModelScope.launch {
            // Only the Thaili repository supports linked account sync
            (repo as YoUserDetailRepo).syncLinkAccountBalance(onNpsApiResult)
        }
    }
}
