/*
 * Builds JSON request bodies for domestic flight operations and sends them through the repository
 * base class. Each public suspend method first fills a JSON string with one of the private create
 * helpers. It then wraps that string with generatePayload under a fixed operation name. Finally it
 * passes the matching API interface call, together with the caller's onNpsApiResult, to callApi.
 * Nested values such as flight details and passenger lists are serialized with Gson and stored as
 * JSON text inside string fields, not as nested JSON.
 */
package moc.spn.sbil.lellaw.flight

import android.content.Context

import com.google.gson.Gson

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.flight.model.Flight
import moc.spn.sbil.lellaw.flight.model.FlightBooking
import moc.spn.sbil.lellaw.flight.model.FlightLocation
import moc.spn.sbil.lellaw.flight.model.FlightModeDetail
import moc.spn.sbil.lellaw.flight.model.FlightNationality
import moc.spn.sbil.lellaw.flight.model.FlightPassenger
import moc.spn.sbil.lellaw.flight.model.Salutation
import moc.spn.sbil.lellaw.services.model.Transaction

import org.json.JSONException
import org.json.JSONObject

class FlightRepo(context: Context) : NpsRepository(context) {

    suspend fun getDomesticFlightLocationList(onNpsApiResult: OnNpsApiResult<FlightLocation>?) {
        // The location and nationality lookups share createSelectPayload and differ only in the
        // select key and the operation name.
        val data = generatePayload("DomesticFlightLocationDropdown", createSelectPayload("domesticflightlocationlist"))
        callApi(getApiInterface().getDomesticFlightLocation(data), onNpsApiResult)
    }

    suspend fun getDomesticFlightNationalityList(onNpsApiResult: OnNpsApiResult<FlightNationality>?) {
        val data = generatePayload("DomesticFlightNationalityDropdown", createSelectPayload("domesticflightnationalitylist"))
        callApi(getApiInterface().getDomesticFlightNationality(data), onNpsApiResult)
    }

    suspend fun searchDomesticFlight(product_id: String?, flight_mode: String?, leaving_from: String?, going_to: String?, departure_date: String?, return_date: String?,
                                     number_of_adult: String?, number_of_children: String?, nationality: String?, onNpsApiResult: OnNpsApiResult<Flight>?) {
        // Every search value is passed through as a string. A null one leaves its key out of the
        // body entirely, as explained at the put calls below.
        val data = generatePayload("DomesticFlightSearch", createDomesticFlightSearchPayload(product_id, flight_mode, leaving_from, going_to, departure_date, return_date, number_of_adult, number_of_children, nationality))
        callApi(getApiInterface().getDomesticFlightList(data), onNpsApiResult)
    }

    suspend fun bookFlight(product_id: String?, flightMode: String?, sector_from: String?, sector_to: String?, inboundDetail: FlightModeDetail?, outboundDetail: FlightModeDetail?,
                           onNpsApiResult: OnNpsApiResult<FlightBooking>?) {
        // The helper takes sector_from and sector_to before flightMode, unlike this method's
        // parameter order, so the arguments are reordered here.
        val data = generatePayload("DomesticFlightBook", createBookDomesticFlightPayload(product_id, sector_from, sector_to, flightMode, inboundDetail, outboundDetail))
        callApi(getApiInterface().bookFlight(data), onNpsApiResult)
    }

    suspend fun confirmFlightPayment(product_id: String?, contact_person_name: String?, contact_email: String?, contact_number: String?, ticket_id: String?,
                                     payable_amount: String?, adult: List<FlightPassenger>?, child: List<FlightPassenger>?, infant: List<FlightPassenger>?,
                                     mpin: String?, onNpsApiResult: OnNpsApiResult<Transaction>?) {

        // Each passenger list becomes a JSON text string before the payload is built. A null list
        // is sent as the text "null", and an empty list as "[]".
        val data = generatePayload("DomesticFlightConfirmPayment", createPaymentPayload(product_id, contact_person_name, contact_email, contact_number, ticket_id, payable_amount,
                convertListToJSONString(adult), convertListToJSONString(child), convertListToJSONString(infant), mpin))

        callApi(getApiInterface().doFlightPayment(data), onNpsApiResult)
    }

    suspend fun getSalutation(select: String?, onNpsApiResult: OnNpsApiResult<Salutation>?) {
        val data = generatePayload("SalutationDropdown", createSelectPayload("salutation"))
        callApi(getApiInterface().getSalutation(data), onNpsApiResult)
    }

    //------------------------------------------------------------------------------------------------------------------------
    //--------------------------------DATA CREATION-----------------------------------------------------------------------------------
    //------------------------------------------------------------------------------------------------------------------------

    private fun createBookDomesticFlightPayload(product_id: String?, sector_from: String?, sector_to: String?, flightMode: String?, inboundDetail: FlightModeDetail?, outboundDetail: FlightModeDetail?): String {
        // Fields are added on top of the object from getRequestObject, so whatever that base
        // object already holds stays in the body.
        val `object`: JSONObject = getRequestObject()
        try {
            `object`.put("flight_mode", flightMode)
            `object`.put("product_id", product_id)
            `object`.put("sector_from", sector_from)
            `object`.put("sector_to", sector_to)
            // An absent detail is sent as an empty string. A present one is embedded as JSON text
            // rather than as a nested object.
            `object`.put("inbound_detail", convertToJSONString(inboundDetail))
            `object`.put("outbound_detail", convertToJSONString(outboundDetail))

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return `object`.toString()
    }

    private fun createDomesticFlightSearchPayload(product_id: String?, flight_mode: String?, leaving_from: String?, going_to: String?, departure_date: String?, return_date: String?,
                                                  number_of_adult: String?, number_of_children: String?, nationality: String?): String {
        val `object`: JSONObject = getRequestObject()
        try {
            // With org.json, put removes the key when the value is null. For example, a null
            // return_date produces a body with no return_date field at all.
            `object`.put("product_id", product_id)
            `object`.put("flight_mode", flight_mode)
            `object`.put("leaving_from", leaving_from)
            `object`.put("going_to", going_to)
            `object`.put("departure_date", departure_date)
            `object`.put("return_date", return_date)
            `object`.put("number_of_adult", number_of_adult)
            `object`.put("number_of_children", number_of_children)
            `object`.put("nationality", nationality)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return `object`.toString()
    }

    private fun createPaymentPayload(product_id: String?, contact_person_name: String?, contact_email: String?, contact_number: String?, ticket_id: String?, payable_amount: String?,
                                     adult: String, child: String, infant: String, mpin: String?): String {
        val `object`: JSONObject = getRequestObject()
        try {
            `object`.put("product_id", product_id)
            `object`.put("contact_person_name", contact_person_name)
            `object`.put("contact_email", contact_email)
            `object`.put("contact_number", contact_number)
            `object`.put("ticket_id", ticket_id)
            `object`.put("payable_amount", payable_amount)
            // These three values are strings that hold JSON arrays. The server therefore receives
            // text such as "[{...}]" as quoted, escaped content inside the body.
            `object`.put("adult", adult)
            `object`.put("child", child)
            `object`.put("infant", infant)
            `object`.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return `object`.toString()
    }

    private fun createSelectPayload(select: String?): String {
        val `object`: JSONObject = getRequestObject()
        try {
            // A null select leaves only the fields of the base request object.
            `object`.put("select", select)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return `object`.toString()
    }

    private fun convertListToJSONString(passenger: List<FlightPassenger>?): String {
        // A new Gson instance is created on each call. It writes the passengers' fields under
        // their names in the class.
        return Gson().toJson(passenger)
    }

    private fun convertToJSONString(mode: FlightModeDetail?): String {
        // A null detail maps to an empty string here, whereas convertListToJSONString lets Gson
        // turn null into the text "null".
        return if (mode == null) "" else Gson().toJson(mode)
    }
}
