/*
 * Lets UI code start the booking repository calls without running a coroutine itself. Each method
 * launches in viewModelScope, so the work is cancelled if the view model is cleared. Results come
 * back only through the supplied callback.
 */
package moc.spn.sbil.lellaw.booking

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.booking.model.CableCarEnquiryModel
import moc.spn.sbil.lellaw.booking.model.Passenger
import moc.spn.sbil.lellaw.services.model.Transaction

class BookingViewModel(application: Application) : NpsViewModel(application) {
    /**
     * One repository is created for each view model, and both methods share it.
     */
    val repo: BookingRepo = BookingRepo(application.applicationContext)

    fun doCableCarPayment(
        product_id: String,
        passengers: List<Passenger>,
        contact_person: String,
        contact_email: String,
        contact_mobile: String,
        amount: String,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        viewModelScope.launch {
            repo.doCableCarPayment(
                product_id,
                Gson().toJson(passengers),
                contact_person,
                contact_email,
                contact_mobile,
                amount,
                mpin, onNpsApiResult)
        }
    }

    fun getCableCarRateEnquiry(product_id: String, onNpsApiResult: OnNpsApiResult<CableCarEnquiryModel>) {
        viewModelScope.launch {
            repo.getCableCarRateEnquiry(product_id, onNpsApiResult)
        }
    }


}
