/*
 * Collects a credit card payment form (bank, card number, owner name and amount), checks each
 * field and passes the values on to a detail screen in a navigation bundle. onAttach keeps the
 * host activity, onCreate reads the arguments, and onViewCreated gets the view models, binds the
 * views, sets the rules and wires the pay button. selectedBankCode and bankList live on the
 * fragment instance, so they outlast a recreated view. getCreditCardIssuerList needs mActivity
 * from onAttach and the view model set in onViewCreated.
 */
package com.mobile.chito_paisa.services.utility.creditcard

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.NavHostFragment

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.CreditCardTextFormView
import com.mobile.chito_paisa.customview.DSLFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.customview.search.NameValue
import com.mobile.chito_paisa.services.utility.UtilityActivity
import com.mobile.chito_paisa.utils.validator.Validate

import com.mobile.chito_paisa.abstractclasses.ApiResponse

import moc.spn.sbil.lellaw.creditcard.CreditCardViewModel
import moc.spn.sbil.lellaw.creditcard.model.CreditCardBankList
import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

class CreditCardFragment : BaseFragment() {

    companion object {
        private const val TAG = "CreditCardFragment"

        @JvmStatic
        fun newInstance(param1: String) =
            CreditCardFragment().apply {
                // onCreate reads this key back as the title. PRODUCT_LIST is not set here, so
                // selectedService stays null on this path.
                arguments = Bundle().apply { putString("UTILITY_TYPE", param1) }
            }

        /**
         * Sent with the issuer list request.
         */
        private const val PRODUCT_ID = "69"

    }

    private lateinit var serviceViewModel: ServicesViewModel
    private lateinit var creditCardViewModel: CreditCardViewModel

    lateinit var bankName: DSLFormView
    private lateinit var cardNumber: CreditCardTextFormView
    private lateinit var ownerName: EditTextFormView
    private lateinit var amount: AmountTextFormView
    private lateinit var payBtn: Button

    lateinit var mActivity: UtilityActivity

    var titleText: String = ""

    /**
     * An empty value means no bank has been picked. The list listener sets it, and both the pay
     * button and the fetch decision read it.
     */
    var selectedBankCode: String = ""
    var bankList: ArrayList<NameValue> = arrayListOf()

    private var selectedService: Services.Data? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If neither the context nor the activity is a UtilityActivity, mActivity stays unset and
        // any later use of it throws.
        if (context is UtilityActivity) mActivity = context
        if (activity is UtilityActivity) mActivity = activity as UtilityActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // When arguments exist they must hold UTILITY_TYPE, or the !! throws. A missing
            // PRODUCT_LIST just leaves selectedService null.
            titleText = it.getString("UTILITY_TYPE")!!
            selectedService = it.getParcelable("PRODUCT_LIST")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_credit_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before getCreditCardIssuerList runs below, which depends on creditCardViewModel.
        creditCardViewModel = ModelProvider.get(this@CreditCardFragment, CreditCardViewModel::class.java)
        serviceViewModel = ModelProvider.get(this@CreditCardFragment, ServicesViewModel::class.java)
        setTitle(titleText)

        payBtn = view.findViewById(R.id.btn)
        bankName = view.findViewById(R.id.bankName)
        cardNumber = view.findViewById(R.id.cardNumber)
        ownerName = view.findViewById(R.id.ownerName)
        amount = view.findViewById(R.id.amount)

        bankName.rules = arrayListOf(Validate.requiredRule)
        cardNumber.rules = arrayListOf(Validate.requiredRule, Validate.checkValidCardNumber)
        ownerName.rules = arrayListOf(Validate.requiredRule, Validate.fullNameRule)
        ownerName.setInputType(EditTextFormView.INPUT_TYPE_NAME)
        ownerName.setMaxLength(75)
        amount.rules = arrayListOf(Validate.requiredRule, Validate.amount100Rule)

        bankName.setDSLTitle("Select Bank")
        // On first display the code is "", so the list is fetched. After a bank is picked and the
        // view is rebuilt, for example on return from the detail screen, the cached bankList is
        // reused with no request.
        if (selectedBankCode.isEmpty()) getCreditCardIssuerList() else bankName.setDSLValue(bankList)

        // Keeps the key the list reports for the chosen entry. A null key makes the !! throw.
        bankName.setListener { _, key, _ -> selectedBankCode = key!! }

        payBtn.setOnClickListener {
            Log.i(TAG, "onViewCreated: $selectedBankCode")

            // This guard checks the code set by the listener, apart from the rule check on
            // bankName below.
            if (selectedBankCode.isEmpty()) {
                bankName.setError("Required")
                return@setOnClickListener
            }

            // Checks stop at the first field that fails, so later fields are not checked on that
            // click.
            if (!bankName.isValid()) return@setOnClickListener
            if (!cardNumber.isValid()) return@setOnClickListener
            if (!ownerName.isValid()) return@setOnClickListener
            if (!amount.isValid()) return@setOnClickListener

            // selectedService may be null. putParcelable then stores null under its key.
            var bundle = Bundle().apply {
                putString("bankCode", selectedBankCode)
                putString("bankName", bankName.getValue())
                putString("cardNumber", cardNumber.getValue())
                putString("ownerName", ownerName.getValue())
                putString("amount", amount.getValue())
                putParcelable("selectedService", selectedService)
            }

            NavHostFragment.findNavController(this@CreditCardFragment)
                .navigate(R.id.action_creditCardForm_to_creditCardDetailFragment, bundle)
        }
    }

    private fun getCreditCardIssuerList() {
        showProgress()
        // Both callbacks close the progress shown just above.
        creditCardViewModel.getCreditCardIssuerList(PRODUCT_ID, object : ApiResponse<CreditCardBankList>(mActivity) {
            override fun onSuccess(data: CreditCardBankList) {
                dismissProgress()
                // A failed response shows its message, and dismissing it leaves the screen, since
                // the form cannot be used without banks.
                if (data.isSuccessful()) {
                    // Each entry's text becomes the display name and its value becomes the key
                    // passed to the listener.
                    bankList = data.data?.map { response -> NameValue(response.text, response.value) } as ArrayList<NameValue>
                    bankName.setDSLValue(bankList)
                } else showAlert(data.getMessage(), false) { _, _ -> mActivity.onBackPressed() }
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                // Uses the localized message when there is one, and falls back to the throwable's
                // string.
                showAlert(throwable.localizedMessage ?: throwable.toString(), false) { _, _ -> mActivity.onBackPressed() }
            }

        })
    }
}
