/*
 * Builds a flat, snake_case record of one flight offer from a FlightItem, which can itself be
 * rebuilt from and written to an Android Parcel. FlightItem's parcel constructor and writeToParcel
 * handle the same 25 strings in the same order. Its CREATOR is how Android recreates the item.
 * FlightModeDetail takes the item in its constructor and copies the values across once, during
 * construction.
 */
package moc.spn.sbil.lellaw.flight.model

import android.os.Parcel
import android.os.Parcelable
import moc.spn.sbil.lellaw.abstractclass.ServicesResponse

/**
 * Every property is lateinit, but init gives each one a value, so reading any of them after
 * construction never throws. Later writes simply replace the copied text.
 */
class FlightModeDetail(details: FlightItem) {
    lateinit var airline_code: String
    lateinit var airline_name: String
    lateinit var flight_date: String
    lateinit var flight_number: String
    lateinit var departure: String
    lateinit var departure_time: String
    lateinit var arrival: String
    lateinit var arrival_time: String
    lateinit var aircraft_type: String
    lateinit var adult: String
    lateinit var child: String
    /**
     * infant and infant_fare further down have no matching field in FlightItem, so init leaves
     * both as empty strings.
     */
    lateinit var infant:String
    lateinit var flight_id: String
    lateinit var flight_class_code: String
    lateinit var currency: String
    lateinit var nationality: String
    lateinit var adult_fare: String
    lateinit var child_fare: String
    lateinit var infant_fare:String
    lateinit var fuel_surcharge: String
    lateinit var tax: String
    lateinit var refundable: String
    lateinit var free_baggage: String
    lateinit var adult_commission: String
    lateinit var child_commission: String
    lateinit var total_amount: String
    lateinit var total_commission: String

    /**
     * Works in two passes. First every property gets an empty string, then each property with a
     * FlightItem counterpart is overwritten from details. Only the first pass gives infant and
     * infant_fare a value. Reading a details property that was never assigned throws
     * UninitializedPropertyAccessException here.
     */
    init {
        airline_code=""
        airline_name=""
        flight_date=""
        flight_number=""
        departure=""
        departure_time=""
        arrival=""
        arrival_time=""
        aircraft_type=""
        adult=""
        child=""
        infant=""
        flight_id=""
        flight_class_code=""
        currency=""
        nationality=""
        adult_fare=""
        child_fare=""
        infant_fare=""
        fuel_surcharge=""
        tax=""
        refundable=""
        free_baggage=""
        adult_commission=""
        child_commission=""
        total_amount=""
        total_commission=""
        airline_code= details.AirlineCode
        airline_name=details.AirlineName
        flight_date=details.FlightDate
        flight_number=details.FlightNo
        departure=details.Departure
        departure_time=details.DepartureTime
        arrival=details.Arrival
        arrival_time=details.ArrivalTime
        aircraft_type=details.AircraftType
        adult=details.Adult
        child=details.Child
        flight_id=details.FlightId
        flight_class_code=details.FlightClassCode
        currency=details.Currency
        nationality=details.Nationality
        adult_fare=details.AdultFare
        child_fare=details.ChildFare
        fuel_surcharge=details.FuelSurcharge
        tax=details.Tax
        refundable=details.Refundable
        free_baggage=details.FreeBaggage
        adult_commission=details.AdultCommission
        child_commission=details.ChildCommission
        total_amount=details.TotalAmount
        total_commission=details.TotalCommission
    }
    /**
     * Parcelable carrier for a flight offer whose 25 string fields are filled by the parcel
     * constructor below.
     */
    class FlightItem: ServicesResponse {
        lateinit var AirlineCode: String
        lateinit var AirlineName: String
        lateinit var FlightDate: String
        lateinit var FlightNo: String
        lateinit var Departure: String
        lateinit var DepartureTime: String
        lateinit var Arrival: String
        lateinit var ArrivalTime: String
        lateinit var AircraftType: String
        lateinit var Adult: String
        lateinit var Child: String
        lateinit var FlightId: String
        lateinit var FlightClassCode: String
        lateinit var Currency: String
        lateinit var Nationality: String
        lateinit var AdultFare: String
        lateinit var ChildFare: String
        lateinit var FuelSurcharge: String
        lateinit var Tax: String
        lateinit var Refundable: String
        lateinit var FreeBaggage: String
        lateinit var AdultCommission: String
        lateinit var ChildCommission: String
        lateinit var TotalAmount: String
        lateinit var TotalCommission: String

        /**
         * Reads the strings in exactly the order writeToParcel writes them. Adding, removing or
         * moving a field on one side but not the other shifts every later value. readString() can
         * return null, and toString() on null gives the text "null". So a field written as null
         * comes back as "null", not as null or an empty string.
         */
        constructor(parcel: Parcel) {
            AirlineCode = parcel.readString().toString()
            AirlineName = parcel.readString().toString()
            FlightDate = parcel.readString().toString()
            FlightNo = parcel.readString().toString()
            Departure = parcel.readString().toString()
            DepartureTime = parcel.readString().toString()
            Arrival = parcel.readString().toString()
            ArrivalTime = parcel.readString().toString()
            AircraftType = parcel.readString().toString()
            Adult = parcel.readString().toString()
            Child = parcel.readString().toString()
            FlightId = parcel.readString().toString()
            FlightClassCode = parcel.readString().toString()
            Currency = parcel.readString().toString()
            Nationality = parcel.readString().toString()
            AdultFare = parcel.readString().toString()
            ChildFare = parcel.readString().toString()
            FuelSurcharge = parcel.readString().toString()
            Tax = parcel.readString().toString()
            Refundable = parcel.readString().toString()
            FreeBaggage = parcel.readString().toString()
            AdultCommission = parcel.readString().toString()
            ChildCommission = parcel.readString().toString()
            TotalAmount = parcel.readString().toString()
            TotalCommission = parcel.readString().toString()
        }

        /**
         * Writes each field as a string in the fixed order the parcel constructor expects, from
         * AirlineCode first to TotalCommission last. A field that was never assigned throws
         * UninitializedPropertyAccessException when it is read here.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(AirlineCode)
            parcel.writeString(AirlineName)
            parcel.writeString(FlightDate)
            parcel.writeString(FlightNo)
            parcel.writeString(Departure)
            parcel.writeString(DepartureTime)
            parcel.writeString(Arrival)
            parcel.writeString(ArrivalTime)
            parcel.writeString(AircraftType)
            parcel.writeString(Adult)
            parcel.writeString(Child)
            parcel.writeString(FlightId)
            parcel.writeString(FlightClassCode)
            parcel.writeString(Currency)
            parcel.writeString(Nationality)
            parcel.writeString(AdultFare)
            parcel.writeString(ChildFare)
            parcel.writeString(FuelSurcharge)
            parcel.writeString(Tax)
            parcel.writeString(Refundable)
            parcel.writeString(FreeBaggage)
            parcel.writeString(AdultCommission)
            parcel.writeString(ChildCommission)
            parcel.writeString(TotalAmount)
            parcel.writeString(TotalCommission)
        }

        /**
         * 0 declares that the parcel holds no file descriptors or other special objects.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FlightItem> = object : Parcelable.Creator<FlightItem> {
                override fun createFromParcel(parcel: Parcel): FlightItem {
                    return FlightItem(parcel)
                }

                // Returns an array of the requested size with every slot null, for the caller to
                // fill.
                override fun newArray(size: Int): Array<FlightItem?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

}
