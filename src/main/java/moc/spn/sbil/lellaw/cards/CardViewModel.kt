/*
 * Exposes the card operations to the UI by launching each repository call in a coroutine on
 * viewModelScope, so the work stops if the view model is cleared. No method returns a result; each
 * one hands the caller's OnNpsApiResult callback to the repository, which delivers the outcome.
 */
package moc.spn.sbil.lellaw.cards

import android.app.Application

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import moc.spn.sbil.lellaw.abstractclass.NpsViewModel
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.cards.model.AddAmount
import moc.spn.sbil.lellaw.cards.model.AddCard
import moc.spn.sbil.lellaw.cards.model.Card
import moc.spn.sbil.lellaw.cards.model.CardDetail
import moc.spn.sbil.lellaw.cards.model.CardList
import moc.spn.sbil.lellaw.cards.model.Gift
import moc.spn.sbil.lellaw.cards.model.WithDrawAmount

class CardViewModel(application: Application) : NpsViewModel(application) {
    /**
     * Built from the application context, so the repository holds no reference to a screen.
     */
    val repo = CardRepo(application.applicationContext)

    fun getCardList(apiResult: OnNpsApiResult<CardList>) {
        viewModelScope.launch {
            repo.getCardList(apiResult)
        }
    }

    fun giftCard(cardNo: String, mobileNo: String, apiResult: OnNpsApiResult<Gift>) {
        viewModelScope.launch { repo.giftCard(cardNo, mobileNo, apiResult) }
    }

    /**
     * Unlike the other methods, this takes the typed Card.CardType rather than a string card type.
     */
    fun addUserCard(
        cardType: Card.CardType,
        amount: String,
        mpin: String,
        apiResult: OnNpsApiResult<AddCard>
    ) {
        viewModelScope.launch {
            repo.getAddCard(cardType, amount, mpin, apiResult)
        }
    }

    /**
     * The amount and mpin strings are passed through unchanged, with no parsing or checking at
     * this level.
     */
    fun addAmount(
        cardType: String,
        amount: String,
        mpin: String,
        apiResult: OnNpsApiResult<AddAmount>
    ) {
        viewModelScope.launch {
            repo.addAmountToCard(cardType, amount, mpin, apiResult)
        }
    }

    fun getCardDetail(cardType: String, apiResult: OnNpsApiResult<CardDetail>) {
        viewModelScope.launch {
            repo.getCardDetail(cardType, apiResult)
        }
    }

    fun withDrawFromCard(
        cardType: String,
        amount: String,
        mpin: String,
        apiResult: OnNpsApiResult<WithDrawAmount>
    ) {
        viewModelScope.launch {
            repo.withDrawFromCard(cardType, amount, mpin, apiResult)
        }
    }
}
