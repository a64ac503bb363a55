package com.mobile.chito_paisa.services.utility.cablecar.model

import java.io.Serializable

/**
 * A traveller type and its count, e.g. PassengerType("Adult", "Older than 12 years", "1", "", "1", "10"):
 * type, description, quantity, amount (price per ticket, "" when none), minQuantity, maxQuantity.
 */
class PassengerType(
    var type: String?,
    var description: String?,
    var quantity: String?,
    var amount: String?,
    var minQuantity: String?,
    var maxQuantity: String?
) : Serializable
