/*
 * Runs a payment request for the UI and turns the repository's result into one of five callbacks.
 * doTransaction is the public entry and forwards straight to doPayment. doPayment launches the
 * call in viewModelScope, so the call is cancelled when the ViewModel is cleared. When a
 * successful response carries a service response, the returned available balance is also stored in
 * UserSession before onSuccess fires.
 */
package moc.spn.sbil.lellaw.payment

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.link_account.model.LinkAccountLoadWallet
import moc.spn.sbil.lellaw.payment.model.Payment
import moc.spn.sbil.lellaw.session.UserSession

class PaymentViewModel(application: Application) : NpsViewModel(application)  {

    val repo = PaymentRepo(application.applicationContext)

    private fun doPayment(link_txn_detail: String?,
                  service_payment_payload: String?,
                  needsOtp: (LinkAccountLoadWallet.Data) -> Unit,
                  onSuccess: (Payment.Data) -> Unit,
                  onErrorReceived: (String) -> Unit,
                  onSessionExpired: (String) -> Unit,
                  pendingTransaction: (String) -> Unit) {


        viewModelScope.launch {
            repo.doPayment(link_txn_detail, service_payment_payload, object : OnNpsApiResult<Payment> {
                override fun onSuccess(data: Payment) {
                    // Order matters here: when link_load_response is present it wins. A response
                    // that also carries service_response therefore goes to needsOtp, and the
                    // stored balance is left unchanged.
                    if (data.isSuccessful){
                        if(data.data?.link_load_response != null) {
                            needsOtp(data.data!!.link_load_response!!)

                        }else if(data.data?.service_response != null)
                        {
                            UserSession(getApplication<Application>()).setUserBalance(data.data!!.service_response!!.available_balance)
                            onSuccess(data.data!!)
                        }else{

                            // A successful response with neither nested part is still reported as
                            // an error, using the fallback text when no error message exists.
                            onErrorReceived(data.error?.errorMessage ?: "Something went wrong")
                        }
                    }else{
                        onErrorReceived(data.error?.errorMessage ?: "Something went wrong")
                    }
                }

                override fun onError(throwable: Throwable) {
                    onErrorReceived(throwable.localizedMessage ?: return)
                }

                override fun onSessionExpired(message: String) {
                    onSessionExpired.invoke(message)
                }

                override fun pendingTransaction(message: String) {
                    pendingTransaction.invoke(message)
                }
            })
        }

    }

    /**
     * Requires a non-null service payment payload, unlike doPayment, then passes every argument
     * through unchanged.
     */
    fun doTransaction(link_txn_detail: String?,
                      service_payment_payload: String,
                      needsOtp: (LinkAccountLoadWallet.Data) -> Unit,
                      onSuccess: (Payment.Data) -> Unit,
                      onErrorReceived: (String) -> Unit,
                      onSessionExpired: (String) -> Unit,
                      pendingTransaction: (String) -> Unit) {

        doPayment(link_txn_detail,service_payment_payload,needsOtp,onSuccess,onErrorReceived, onSessionExpired,pendingTransaction)

    }

}
