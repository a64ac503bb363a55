/*
 * Gives the UI entry points for the revenue bill enquiry and payment. Each call launches a
 * coroutine in viewModelScope and forwards its arguments unchanged to the matching IRDRepo suspend
 * function. The outcome arrives only through the caller's OnNpsApiResult.
 */
package moc.spn.sbil.lellaw.govReveneuBill

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.govReveneuBill.model.IRDEnquiry
import moc.spn.sbil.lellaw.services.model.Transaction

class IRDViewModel(application: Application) : NpsViewModel(application) {
    /**
     * Created from the application context, one per ViewModel, and separate from the IRDRepo that
     * DistrictProvinceViewModel holds.
     */
    val repo = IRDRepo(application.applicationContext)

    fun enquireIRDDetails(
        product_id: String,
        voucher_id: String,
        amount: String,
        onNpsApiResult: OnNpsApiResult<IRDEnquiry>
    ) {
        viewModelScope.launch {
            repo.enquireIRDDetails(
                product_id,

                voucher_id,

                amount,
                onNpsApiResult
            )
        }
    }

    fun doIRDPayment(
        product_id: String,

        voucher_code: String,


        amount: String,
        service_charge: String,
        biller_code: String,
        mpin: String,
        payment_type: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        // Coroutines launched here are cancelled when the ViewModel is cleared, so a late result
        // may never reach onNpsApiResult.
        viewModelScope.launch {
            repo.doIRDPayment(
                product_id,

                voucher_code,

                amount,
                service_charge,
                biller_code,
                mpin,
                payment_type,

                onNpsApiResult
            )
        }
    }


}
