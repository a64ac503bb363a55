/*
 * Response shape for an enquiry: data holds display terms and trips, and each trip has a type plus
 * rates per passenger type, all as strings.
 */
package moc.spn.sbil.lellaw.booking.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class CableCarEnquiryModel : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var display_terms: List<String>? = null
        var trips: List<Trips>? = null
    }

    class Trips : ResponseData() {
        var TripType = ""
        var Rates: List<Rates>? = null

    }

    class  Rates : ResponseData() {
        var  PassengerTypeDesc = ""
        var  PassengerType = ""
        var  SubDesc = ""
        /**
         * Price is text, so parse it before doing arithmetic.
         */
        var  Price = ""
    }
}
