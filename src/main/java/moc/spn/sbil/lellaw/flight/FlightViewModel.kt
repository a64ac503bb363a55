/*
 * Forwards flight requests to a FlightRepo: location and nationality lists, flight search,
 * booking, payment and salutation lookups. Each public method starts a coroutine in viewModelScope
 * and passes its arguments unchanged to one repo method. No method returns a value, so results
 * arrive only through the OnNpsApiResult callback the caller supplies. Work still running when the
 * ViewModel is cleared is cancelled with viewModelScope, so that callback may never fire. The repo
 * is the only state the class holds.
 */
package moc.spn.sbil.lellaw.flight

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.flight.model.Flight
import moc.spn.sbil.lellaw.flight.model.FlightBooking
import moc.spn.sbil.lellaw.flight.model.FlightLocation
import moc.spn.sbil.lellaw.flight.model.FlightModeDetail
import moc.spn.sbil.lellaw.flight.model.FlightNationality
import moc.spn.sbil.lellaw.flight.model.FlightPassenger
import moc.spn.sbil.lellaw.flight.model.Salutation
import moc.spn.sbil.lellaw.services.model.Transaction

class FlightViewModel(application: Application) : NpsViewModel(application) {
    /**
     * One repo per ViewModel, built from the same Application given to the base class; every
     * method below shares it.
     */
    private val repo: FlightRepo = FlightRepo(application)
    fun getDomesticFlightLocationList(npsApiResult: OnNpsApiResult<FlightLocation>) {
        viewModelScope.launch {
            repo.getDomesticFlightLocationList(npsApiResult)
        }
    }

    fun getDomesticFlightNationalityList(nspApiResult: OnNpsApiResult<FlightNationality>) {
        viewModelScope.launch {
            repo.getDomesticFlightNationalityList(nspApiResult)
        }
    }

    /**
     * Calls repo.searchDomesticFlight. Dates, passenger counts and nationality travel as strings
     * and are neither parsed nor checked here, so any format rule lives further down.
     */
    fun getDomesticFlightList(
        product_id: String,
        flight_mode: String,
        leaving_from: String,
        going_to: String,
        departure_date: String,
        return_date: String,
        number_of_adult: String,
        number_of_children: String,
        nationality: String,
        onNpsApiResult: OnNpsApiResult<Flight>
    ) {
        viewModelScope.launch {
            repo.searchDomesticFlight(
                product_id,
                flight_mode,
                leaving_from,
                going_to,
                departure_date,
                return_date,
                number_of_adult,
                number_of_children,
                nationality,
                onNpsApiResult
            )
        }
    }

    /**
     * inboundDetail may be null but outboundDetail may not. Both go to repo.bookFlight as given,
     * with no check against flightMode here.
     */
    fun bookDomesticFlight(
        product_id: String,
        flightMode: String,
        sector_from: String,
        sector_to: String,
        inboundDetail: FlightModeDetail?,
        outboundDetail: FlightModeDetail,
        onNpsApiResult: OnNpsApiResult<FlightBooking>
    ) {
        viewModelScope.launch {
            repo.bookFlight(
                product_id,
                flightMode,
                sector_from,
                sector_to,
                inboundDetail,
                outboundDetail,
                onNpsApiResult
            )
        }
    }

    /**
     * The passenger lists may be empty. This method neither checks nor copies them or the mpin
     * before calling repo.confirmFlightPayment.
     */
    fun doFlightPayment(
        product_id: String,
        contact_person_name: String,
        contact_email: String,
        contact_number: String,
        ticket_id: String,
        payable_amount: String,
        adult: List<FlightPassenger>,
        child: List<FlightPassenger>,
        infant: List<FlightPassenger>,
        mpin: String,
        onNpsApiResult: OnNpsApiResult<Transaction>
    ) {
        viewModelScope.launch {
            repo.confirmFlightPayment(
                product_id,
                contact_person_name,
                contact_email,
                contact_number,
                ticket_id,
                payable_amount,
                adult,
                child,
                infant,
                mpin,
                onNpsApiResult
            )
        }
    }

    /**
     * select is passed straight to repo.getSalutation.
     */
    fun getFlightSalutation(select: String, onNpsApiResult: OnNpsApiResult<Salutation>) {
        viewModelScope.launch {
            repo.getSalutation(select, onNpsApiResult)
        }
    }
}
