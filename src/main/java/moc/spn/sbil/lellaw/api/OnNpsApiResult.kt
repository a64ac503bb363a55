/*
 * Callback for an NPS call: data, failure, pending transaction, or expired session.
 */
package moc.spn.sbil.lellaw.api

import moc.spn.sbil.lellaw.abstractclass.NpsModel

interface OnNpsApiResult<D: NpsModel> {
    fun onSuccess(data: D)
    fun onError(throwable: Throwable)
    fun pendingTransaction(message: String)
    fun onSessionExpired(message: String)

}
