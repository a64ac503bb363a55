/*
 * Builds JSON requests for looking up pending demat payments and for paying them. Each request is
 * wrapped as an NpsData under its operation name by generatePayload and sent through callApi with
 * the caller's callback. Both payloads start from getRequestObject and swallow JSONException, so
 * they return whatever fields were set before a failure.
 */
package moc.spn.sbil.lellaw.demat

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsData
import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.demat.model.DematDetail
import moc.spn.sbil.lellaw.services.model.Transaction

import org.json.JSONException

class DematRepo(context: Context) :
    NpsRepository(context) {

    suspend fun getDematDetail(
        clientId:String,
        product_id:String,
        npsApiResult: OnNpsApiResult<DematDetail>
    ){
        // clientId is passed into the builder's boid parameter, so the server receives it under
        // the "boid" key and not as a client id.
        val data: NpsData = generatePayload("GetDematPendingPaymentList", createDematDetailPayload(clientId,product_id))
        callApi(getApiInterface().getDematPendingPaymentList(data), npsApiResult)
    }

    suspend fun doDematPayment(
        boid:String,
        product_id: String,
        amount : String,
        mpin: String,
        payment_type : String,
        link_txn_id : String?,
        npsApiResult: OnNpsApiResult<Transaction>){
        val data : NpsData = generatePayload("DematPayment", createDoDematPaymentPayload(boid,product_id,amount,mpin,payment_type,link_txn_id))
        callApi(getApiInterface().doDematPayment(data), npsApiResult)
    }

    private fun createDematDetailPayload(boid:String,product_id: String):String{
        val payload = getRequestObject()
        try{
            payload.put("product_id",product_id)
            payload.put("boid",boid)
        }catch (e:JSONException){
            e.printStackTrace()
        }
        return payload.toString()
    }

    private fun createDoDematPaymentPayload(boid:String, product_id: String ,amount: String,mpin: String,payment_type:String , link_txn_id: String?):String{
        val payload = getRequestObject()
        try{
            payload.put("product_id",product_id)
            payload.put("boid",boid)
            // amount and mpin are sent as the strings given, with no format check.
            payload.put("amount",amount)
            payload.put("mpin",mpin)
            payload.put("payment_type",payment_type)
            // link_txn_id is added only when it is non-null, so a missing value drops the key
            // instead of sending JSON null.
            link_txn_id?.let {
                payload.put("link_txn_id",link_txn_id)
            }
        }catch (e: JSONException){
            e.printStackTrace()
        }
        return payload.toString()
    }

}
