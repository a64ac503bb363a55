/*
 * Builds card-service requests and sends them through the inherited API helpers. Each suspend
 * method turns its arguments into a JSON string with a private builder that starts from
 * getRequestObject. It wraps that string with an operation name through generatePayload. It then
 * passes the matching getApiInterface call and the caller's OnNpsApiResult to callApi. The class
 * has no fields of its own, and results reach the caller only through the callback typed for that
 * operation.
 */
package moc.spn.sbil.lellaw.cards

import android.content.Context

import org.json.JSONException

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.cards.model.AddAmount
import moc.spn.sbil.lellaw.cards.model.AddCard
import moc.spn.sbil.lellaw.cards.model.Card
import moc.spn.sbil.lellaw.cards.model.CardDetail
import moc.spn.sbil.lellaw.cards.model.CardList
import moc.spn.sbil.lellaw.cards.model.Gift
import moc.spn.sbil.lellaw.cards.model.WithDrawAmount

class CardRepo(context: Context) : NpsRepository(context) {

    /**
     * The list request adds no keys beyond what getRequestObject already holds.
     */
    suspend fun getCardList(onNpsApiResult: OnNpsApiResult<CardList>) {
        val payload = generatePayload("CardsList", createCardListJsonPayload())
        callApi(getApiInterface().getCardList(payload), onNpsApiResult)
    }

    /**
     * The operation name sent is RequestCard, and the result arrives as AddCard.
     */
    suspend fun getAddCard(cardType: Card.CardType, amount : String, mpin : String, onNpsApiResult: OnNpsApiResult<AddCard>) {
        val payload = generatePayload("RequestCard", createAddCardJsonPayload(cardType, amount, mpin))
        callApi(getApiInterface().addCard(payload), onNpsApiResult)
    }

    /**
     * The card goes to the holder of mobileNo under the TransferCard operation.
     */
    suspend fun giftCard(cardNo : String, mobileNo : String, onNpsApiResult: OnNpsApiResult<Gift>) {
        val payload = generatePayload("TransferCard", createGiftCardJsonPayload(cardNo, mobileNo))
        callApi(getApiInterface().giftCard(payload), onNpsApiResult)
    }

    /**
     * This uses the same keys as a withdrawal, so only the operation name and endpoint tell a
     * top-up from a withdrawal.
     */
    suspend fun addAmountToCard(cardNo : String, amount : String, mpin : String, onNpsApiResult: OnNpsApiResult<AddAmount>) {
        val payload = generatePayload("AddCardBalance", createAddAmountJsonPayload(cardNo, amount, mpin))
        callApi(getApiInterface().addAmount(payload), onNpsApiResult)
    }

    suspend fun getCardDetail(cardNo : String, onNpsApiResult: OnNpsApiResult<CardDetail>) {
        val payload = generatePayload("CardDetail", createCardDetailJsonPayload(cardNo))
        callApi(getApiInterface().getCardDetail(payload), onNpsApiResult)
    }

    /**
     * This is the counterpart of addAmountToCard, with the same arguments, under
     * WithdrawCardBalance.
     */
    suspend fun withDrawFromCard(cardNo : String, amount : String, mpin : String, onNpsApiResult: OnNpsApiResult<WithDrawAmount>) {
        val payload = generatePayload("WithdrawCardBalance", createWithDrawAmountJsonPayload(cardNo, amount, mpin))
        callApi(getApiInterface().withDrawAmount(payload), onNpsApiResult)
    }

    /**
     * With no extra keys, the payload is just the base request object's text.
     */
    private fun createCardListJsonPayload():String {
        val request = getRequestObject()
        return request.toString()
    }

    private fun createCardDetailJsonPayload(cardNo: String): String {
        val request = getRequestObject()
        // A failing put is printed rather than thrown, so the builder still returns the object's
        // text with whatever keys were added before it.
        try {
            request.put("card_number", cardNo)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return request.toString()
    }

    private fun createAddCardJsonPayload(cardType: Card.CardType, amount: String, mpin: String): String {
        val request = getRequestObject()
        try {
            // The type's card id, not the type itself, is sent as card_type.
            request.put("card_type", cardType.card.id)
            request.put("amount", amount)
            // Amount and mpin are sent as the strings given, with no checks here.
            request.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return request.toString()
    }

    private fun createGiftCardJsonPayload(cardNo : String, mobileNo : String) : String {
        val request = getRequestObject()
        try {
            request.put("card_number", cardNo)
            // The recipient is named by mobile number, not by account.
            request.put("transfer_to_mobile", mobileNo)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return request.toString()
    }

    private fun createAddAmountJsonPayload(cardNo : String, amount : String, mpin: String) : String {
        val request = getRequestObject()
        try {
            request.put("card_number", cardNo)
            request.put("amount", amount)
            request.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return request.toString()
    }

    /**
     * This builds the same three keys as createAddAmountJsonPayload, and the two are kept apart
     * only so that each endpoint has its own builder.
     */
    private fun createWithDrawAmountJsonPayload(cardNo : String, amount : String, mpin: String) : String {
        val request = getRequestObject()
        try {
            request.put("card_number", cardNo)
            request.put("amount", amount)
            request.put("mpin", mpin)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return request.toString()
    }
}
