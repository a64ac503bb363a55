/*
 * Holds the shared fields of a transaction request. Each field is nullable and stays null until it
 * is assigned, either through its public var or through the matching setter, which takes only
 * non-null strings.
 */
package moc.spn.sbil.lellaw.payment.model

/**
 * generic abstraction for classes that generate the payload of a transaction request, e.g. topup
 */
abstract class TransactionRequest {
    var user_login_id: String? = null
    var created_platform: String? = null
    var product_id: String? = null
    var amount: String? = null
    var mpin: String? = null

    fun setUsername(user_login_id: String) {
        this.user_login_id = user_login_id
    }

    fun setCreatedPlatform(created_platform: String) {
        this.created_platform = created_platform
    }

    fun setProductId(product_id: String) {
        this.product_id = product_id
    }

    fun setAmt(amount: String) {
        this.amount = amount
    }

    fun setmPin(mPin: String) {
        mpin = mPin
    }

    /**
     * Reads product_id with !!, so it throws NullPointerException unless setProductId or a direct
     * assignment has run first.
     */
    val productId: String
        get() = product_id!!
}
