/*
 * Base screen for bill-payment style fragments: it inflates a shared layout holding a bill card,
 * two form holders, a note and a submit button, and subclasses fill it through abstract hooks. In
 * onViewCreated it looks up the views and view models, asks the subclass for bill rows, due items,
 * total and title, and pushes them into the card along with the session balance. A preference
 * listener keeps the card's balance current; it is registered when the view is created and on
 * resume, and removed on pause. Tapping the button hands calcAmount to the subclass's
 * handleFormSubmit.
 */
package com.mobile.chito_paisa.customview

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.billdetail.DetailBillCardViewCurved
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.Utils
import com.mobile.chito_paisa.utils.currencyFormat

import moc.spn.sbil.lellaw.gov.model.NeaBillEnquiry
import moc.spn.sbil.lellaw.link_account.LinkAccountViewModel
import moc.spn.sbil.lellaw.link_account.model.MyLinkedAccounts
import moc.spn.sbil.lellaw.misc.MiscViewModel
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.userdetail.UserDetailViewModel
import moc.spn.sbil.lellaw.userdetail.model.UserDetail
import moc.spn.sbil.lellaw.utils.ModelProvider

abstract class DetailsBaseFragment : BaseFragment() {
    private val TAG = "DetailsBaseFragment"
    var linkedAccountData = MyLinkedAccounts.Data()
    var isButtonEnabled: Boolean = true
    /**
     * Read when the button is tapped, so a subclass can update it at any time before then; if it
     * is never set, handleFormSubmit receives "0".
     */
    var calcAmount: String = "0"
    private var imageCard: CardView? = null
    private lateinit var timerView: TextView
    lateinit var noteView: ConstraintLayout
    lateinit var miscViewModel: MiscViewModel
    lateinit var linkedAccountViewModel: LinkAccountViewModel
    lateinit var userDetailViewModel: UserDetailViewModel
    lateinit var payButton: Button
    lateinit var formHolderLayout: LinearLayout
    lateinit var subFormHolderLayout: LinearLayout
    lateinit var cardDetailsComponent: DetailBillCardViewCurved
    lateinit var userSession: UserSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Pairs with onResume so the card is not refreshed while paused; userSession is only set in
     * onViewCreated, so reaching this before then throws UninitializedPropertyAccessException.
     */
    override fun onPause() {
        super.onPause()
        userSession.unregisterOnSharedPreferenceChangeListener(sharedPreferenceListener)
    }

    override fun onResume() {
        super.onResume()
        // Restarts balance refreshes when the fragment resumes.
        userSession.registerOnSharedPreferenceChangeListener(sharedPreferenceListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_details_base, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        miscViewModel = ModelProvider.get(this, MiscViewModel::class.java)
        linkedAccountViewModel = ModelProvider.get(this, LinkAccountViewModel::class.java)
        cardDetailsComponent = view.findViewById(R.id.detail_card)
        payButton = view.findViewById(R.id.submit_button)
        formHolderLayout = view.findViewById(R.id.form_holder)
        subFormHolderLayout = view.findViewById(R.id.sub_form_holder)
        noteView = view.findViewById(R.id.note_view)
        timerView = view.findViewById(R.id.note_tv)
        formHolderLayout.orientation = LinearLayout.VERTICAL
        subFormHolderLayout.orientation = LinearLayout.VERTICAL
        // Must be assigned before the listener is registered on the next line and before onPause
        // or onResume use it.
        userSession = UserSession(requireContext())
        userSession.registerOnSharedPreferenceChangeListener(sharedPreferenceListener)
        cardDetailsComponent.apply {
            // Each setUp call returns the object the next call runs on; a null from setDueItems
            // becomes an empty list, and userBalance must be non-null here or the !! throws.
            setUpBillItems(setBillDetails()).setUpDueBillItems(setDueItems() ?: ArrayList())
                .setUpBillAvailableBalance(Utils.currencyFormatDecimal(UserSession(requireContext()).userBalance!!))
            // A null or empty total hides the total row rather than showing a formatted zero;
            // setAmountTotal is called once for the check and again for the value.
            if (!setAmountTotal().isNullOrEmpty()) setUpBillTotal(setAmountTotal().currencyFormat())
            else hideBillTotal()
        }
        payButton.setOnClickListener { handleFormSubmit(calcAmount) }
        setTitle(setPageTitle())
    }

    // Refreshes the shown balance whenever the session preferences change
    val sharedPreferenceListener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            changeBalanceView()
        }

    /**
     * The listener ignores which key changed, so any session preference change re-reads
     * userActualBalance; cardDetailsComponent is already set because registration happens after it
     * in onViewCreated.
     */
    private fun changeBalanceView() {
        cardDetailsComponent.setUpBillAvailableBalance(userSession.userActualBalance)
    }

    fun hideTotalAmount() {
        cardDetailsComponent.hideBillTotal()
    }

    protected abstract fun handleFormSubmit(calculatedAmount: String)

    fun getUserDetails() {
        // The view model is created only here, so userDetailViewModel stays uninitialized until
        // this method has run.
        userDetailViewModel = ModelProvider.get(this, UserDetailViewModel::class.java)
        userDetailViewModel.getUserDetail("1.2.2", "Android",
            object : ApiResponse<UserDetail>(requireContext()) {

                override fun onError(throwable: Throwable) {

                }
                override fun onSuccess(data: UserDetail) {
                    data.isSuccessful()
                }

            })
    }

    /**
     * Shows the note with the time coloured red: the span starts at the fixed offset 67 and ends
     * before the five characters of " mins", so with time "10" the message is 75 characters and
     * the span ends at 70. Rewording the message means moving that start offset.
     */
    fun setNoteView(time: String) {
        val noteMessage =
            "The selected seat has been held. Please complete the process within ${time} mins"
        val spannable = SpannableString(noteMessage) as Spannable
        // Highlight the time part, between the fixed prefix and the trailing " mins"
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red)),
            67, noteMessage.length - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        timerView.setText(spannable, TextView.BufferType.SPANNABLE)
        noteView.visibility = View.VISIBLE
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    fun showPaymentOption(show: Int) {
        payButton.isEnabled = true
    }

    /**
     * setBillDetails, setDueItems, setAmountTotal and setPageTitle are all called from
     * onViewCreated, so a subclass must be able to answer them from state that exists once the
     * view is created.
     */
    protected abstract fun setBillDetails(): ArrayList<CompleteModel>

    protected abstract fun setDueItems(): ArrayList<NeaBillEnquiry.BillDetail>?

    protected abstract fun setAmountTotal(): String?

    protected abstract fun setProductImage(): String?

    protected abstract fun setPageTitle(): String?


}
