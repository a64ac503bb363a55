/*
 * Topup request payload: the shared TransactionRequest fields plus a mutable subscriber number.
 */
package moc.spn.sbil.lellaw.payment.model

class TopupTransactionRequest(var subscriber_no: String) : TransactionRequest()
