package com.mobile.chito_paisa.services.utility.cablecar.model

import java.io.Serializable

/**
 * A kind of traveller and how many of it are booked: type and description to show, the quantity
 * chosen, the price per ticket and the bounds of the quantity stepper. Passed in Bundles as a
 * Serializable list.
 */
class PassengerType(
    var type: String?,
    var description: String?,
    var quantity: String?,
    var amount: String?,
    var minQuantity: String?,
    var maxQuantity: String?
) : Serializable
