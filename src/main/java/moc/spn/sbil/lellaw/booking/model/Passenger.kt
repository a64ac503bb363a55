/*
 * Holds one trip's passenger type, passenger count and price, all as strings.
 */
package moc.spn.sbil.lellaw.booking.model

data class Passenger(
        val trip_type: String,
        val passenger_type: String,
        val number_of_passenger: String,
        val price: String
)
