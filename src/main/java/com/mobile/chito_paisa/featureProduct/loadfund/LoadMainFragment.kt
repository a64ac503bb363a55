/*
 * Runs a wallet top-up screen: it checks an entered amount and remarks, then sends a load request
 * through one of two view models, picked by the selected institution's name. A successful response
 * is kept in loadFund or connectIPSLogin, and its fields are handed to WebviewActivity as extras
 * to open the payment page. When that activity returns, getReceipt reads whichever response was
 * stored to get the transaction id, fetches the receipt and shows either a success dialog or an
 * alert that closes the screen. The stored response is saved to the instance state as JSON and
 * restored in onCreate, so getReceipt still has it if the fragment is recreated while the payment
 * page is open. baseActivity has to be set in onAttach and the views bound in onViewCreated before
 * the click handlers or setAmountView run.
 */
package com.mobile.chito_paisa.featureProduct.loadfund

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.adapters.AmountAdapterList
import com.mobile.chito_paisa.adapters.OnAmountSelected
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.commonFragments.SuccessTransactionFragment
import com.mobile.chito_paisa.customview.AmountTextFormView
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.customview.EditTextFormView
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.module.ModelBank
import com.mobile.chito_paisa.utils.DateUtils
import com.mobile.chito_paisa.utils.currencyFormat
import com.mobile.chito_paisa.utils.validator.Validate

import moc.spn.sbil.lellaw.catalog.CatalogViewModel
import moc.spn.sbil.lellaw.conntetIps.ConnectIPSViewModel
import moc.spn.sbil.lellaw.conntetIps.model.ConnectIPSLogin
import moc.spn.sbil.lellaw.loadfund.LoadFundViewModel
import moc.spn.sbil.lellaw.loadfund.model.LoadFund
import moc.spn.sbil.lellaw.loadfund.model.LoadFundReceipt
import moc.spn.sbil.lellaw.session.BioSession
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider
import moc.spn.sbil.lellaw.utils.Utils

class LoadMainFragment : BaseFragment() {
    private val KEY_REQUEST = 1
    private lateinit var loadFundViewModel: LoadFundViewModel
    private lateinit var catalogViewModel: CatalogViewModel
    private lateinit var connectIPSViewModel: ConnectIPSViewModel
    private lateinit var titleSmall: AppCompatTextView
    private lateinit var backBtn: AppCompatImageView
    private lateinit var list: RecyclerView
    private lateinit var listContainer: CardView
    private lateinit var loadBtn: Button
    /**
     * Set only when the host is a LoadFundActivity; with any other host this lateinit stays unset
     * and the first use throws UninitializedPropertyAccessException.
     */
    lateinit var baseActivity: LoadFundActivity
    lateinit var amount: AmountTextFormView
    lateinit var remarks: EditTextFormView
    var via: String? = null
    /**
     * Comes from the "key_bank" argument; the click handler and getReceipt assert it non-null, so
     * the fragment must be created with that argument.
     */
    var modelBank: ModelBank? = null
    var purposeData: ArrayList<DropdownFormView.NameValue> = ArrayList()
    /**
     * Assigned only from a successful response on the bank path; getReceipt reads it on that path
     * and the save step checks isInitialized before writing it.
     */
    lateinit var loadFund: LoadFund
    /**
     * Assigned only from a successful response on the ConnectIPSViewModel path, and read by
     * getReceipt on that path.
     */
    lateinit var connectIPSLogin: ConnectIPSLogin

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoadFundActivity) baseActivity = context
        // The context and the activity are normally the same object here, so both checks usually
        // assign the same host.
        if (activity is LoadFundActivity) baseActivity = (activity as LoadFundActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            via = requireArguments().getString("BANK_LOAD_VIA")
            modelBank = requireArguments().getParcelable("key_bank")
        }
        // A screen recreated while the payment page is open gets back the response that opened
        // it, which getReceipt reads.
        savedInstanceState?.getString("loadFund")?.let { loadFund = Gson().fromJson(it, LoadFund::class.java) }
        savedInstanceState?.getString("connectIPSLogin")?.let { connectIPSLogin = Gson().fromJson(it, ConnectIPSLogin::class.java) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized guards are needed because neither response exists before the first
        // successful request, and reading an unset lateinit would throw while saving.
        if (this::loadFund.isInitialized) outState.putString("loadFund", Gson().toJson(loadFund))
        if (this::connectIPSLogin.isInitialized) outState.putString("connectIPSLogin", Gson().toJson(connectIPSLogin))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_load_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view models are fetched here rather than in onCreate, so they are ready before the
        // click listener that uses them is set up.
        loadFundViewModel = ModelProvider.get(this, LoadFundViewModel::class.java)
        catalogViewModel = ModelProvider.get(this, CatalogViewModel::class.java)
        connectIPSViewModel = ModelProvider.get(this, ConnectIPSViewModel::class.java)

        titleSmall = view.findViewById(R.id.title_small)
        amount = view.findViewById(R.id.layout_amountET)
        remarks = view.findViewById(R.id.layout_remarksET)
        loadBtn = view.findViewById(R.id.btn_load)
        backBtn = view.findViewById(R.id.back_button)
        list = view.findViewById(R.id.list)
        listContainer = view.findViewById(R.id.listContainer)

        // The rules are checked only when the load button is tapped, through isValid.
        amount.rules = listOf(Validate.requiredRule, Validate.amountRule)
        remarks.rules = listOf(Validate.requiredRule, Validate.max50Char)
        // The 50-character input limit matches the max50Char rule, so typed remarks cannot exceed
        // what validation allows.
        remarks.setMaxLength(50)
        remarks.setInputType(EditTextFormView.INPUT_TYPE_REMARKS)
        setTitle("Load Fund")
        // A null bank leaves the subtitle empty instead of throwing, unlike the click handler
        // below.
        titleSmall.text = modelBank?.InstitutionName
        setAmountView()
        loadBtn.setOnClickListener {
            // Because of the short-circuiting &&, remarks is only checked once the amount passes,
            // so a bad amount hides any remarks error until it is corrected.
            if (amount.isValid() && remarks.isValid()) {
                // The name must match exactly; any other name, including a different case, takes
                // the bank gateway path.
                if (modelBank!!.InstitutionName == "Connect IPS") {
                    showProgress()
                    connectIPSViewModel.connectIPSLogin(
                        amount.value,
                        remarks.value,
                        object : ApiResponse<ConnectIPSLogin>(baseActivity) {
                            override fun onSuccess(data: ConnectIPSLogin) {
                                dismissProgress()
                                // When the response is not successful, only the spinner is
                                // dismissed and the user stays on the form.
                                if (data.isSuccessful) {
                                    connectIPSLogin = data
                                    val intent =
                                        Intent(baseActivity, WebviewActivity::class.java)
                                    intent.putExtra("PageTitle", modelBank?.InstitutionName)
                                    // 0 marks a Connect IPS payment page
                                    intent.putExtra("TYPE", 0)
                                    // Each gateway parameter comes from data.input_params,
                                    // asserted non-null, so a response without them throws at this
                                    // point.
                                    intent.putExtra(
                                        "TXNAMT",
                                        data.data!!.input_params!!.TXNAMT
                                    )
                                    intent.putExtra(
                                        "MERCHANTID",
                                        data.data!!.input_params!!.MERCHANTID
                                    )
                                    intent.putExtra("APPID", data.data!!.input_params!!.APPID)
                                    intent.putExtra("APPNAME", data.data!!.input_params!!.APPNAME)
                                    intent.putExtra("TXNID", data.data!!.input_params!!.TXNID)
                                    intent.putExtra("TXNDATE", data.data!!.input_params!!.TXNDATE)
                                    intent.putExtra("TXNCRNCY", data.data!!.input_params!!.TXNCRNCY)
                                    intent.putExtra(
                                        "REFERENCEID",
                                        data.data!!.input_params!!.REFERENCEID
                                    )
                                    intent.putExtra(
                                        "PARTICULARS",
                                        data.data!!.input_params!!.PARTICULARS
                                    )
                                    intent.putExtra(
                                        "REMARKS",
                                        data.data!!.input_params!!.REMARKS
                                    )
                                    intent.putExtra("TOKEN", data.data!!.input_params!!.TOKEN)
                                    intent.putExtra("login_url", data.data!!.login_url)
                                    intent.putExtra("method", data.data!!.method)
                                    intent.putExtra("captureUrl", data.data!!.captureurl)

                                    // The result is handled by onResultOfWebView, which calls
                                    // getReceipt.
                                    onResultOfWebView.launch(
                                        intent
                                    )
                                }
                            }

                            override fun onError(throwable: Throwable) {
                                dismissProgress()
                                // Dismissing the alert closes the screen through the host's back
                                // handling.
                                showAlert(
                                    throwable.localizedMessage,
                                    false
                                ) { _, _ -> baseActivity.onBackPressed() }
                            }
                        })

                } else {
                    // The stored biometric MPIN value goes with the request together with the
                    // bank's instrument code.
                    val mpinBio = BioSession(baseActivity).mpinBio
                    showProgress()
                    loadFundViewModel.loadFund(amount.value,
                        remarks.value, modelBank!!.InstrumentCode!!,
                        mpinBio,
                        object : ApiResponse<LoadFund>(baseActivity) {

                            override fun onSuccess(data: LoadFund) {
                                dismissProgress()
                                if (data.isSuccessful) {
                                    loadFund = data
                                    val intent =
                                        Intent(baseActivity, WebviewActivity::class.java)
                                    intent.putExtra("PageTitle", modelBank?.InstitutionName)
                                    // 1 marks a bank gateway payment page
                                    intent.putExtra("TYPE", 1)
                                    // The amount sent to the page is the field's current text, not
                                    // a value echoed from the response.
                                    intent.putExtra("Amount", amount.value)
                                    intent.putExtra(
                                        "MerchantTxnId",
                                        data.data!!.MerchantTxnId
                                    )
                                    intent.putExtra("ProcessId", data.data!!.ProcessId)
                                    intent.putExtra("GatewayUrl", data.data!!.GatewayUrl)
                                    intent.putExtra("MerchantName", data.data!!.MerchantName)
                                    intent.putExtra(
                                        "InstrumentCode",
                                        data.data!!.InstrumentCode
                                    )
                                    intent.putExtra(
                                        "TransactionRemarks",
                                        remarks.value
                                    )
                                    // The capture URL and merchant id come from the response data,
                                    // which is asserted non-null like the fields above.
                                    intent.putExtra("CaptureUrl", data.data!!.CaptureUrl)
                                    intent.putExtra("MerchantId", data.data!!.MerchantId)
                                    onResultOfWebView.launch(
                                        intent
                                    )
                                }
                            }

                            override fun onError(throwable: Throwable) {
                                dismissProgress()
                                showAlert(
                                    throwable.localizedMessage,
                                    false
                                ) { _, _ -> baseActivity.onBackPressed() }
                            }
                        })
                }
            }
        }
        backBtn.setOnClickListener {
            baseActivity.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears any spinner still showing when the fragment comes back into view, such as after
        // returning from the payment page.
        dismissProgress()
    }

    /**
     * Fills the horizontal quick-pick list with five preset amounts, 1000 to 5000 in steps of
     * 1000.
     */
    private fun setAmountView() {
        val list = ArrayList<String>()
        list.add("1000")
        list.add("2000")
        list.add("3000")
        list.add("4000")
        list.add("5000")

        // A transparent background with zero elevation and zero corner radius makes the card
        // holding the list look flat.
        listContainer.setCardBackgroundColor(Color.parseColor("#00FFFFFF"))
        listContainer.cardElevation = 0f
        listContainer.radius = Utils.pxToDp(0).toFloat()


        this.list.adapter = AmountAdapterList(list, OnAmountSelected {
            // Picking a preset, for example "3000", writes that text into the amount field and
            // clears any earlier validation error shown on it.
            amount.editText?.setText(it)
            amount.clearError()
        })
        this.list.layoutManager = LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false)
    }


    /**
     * Requires a stored response from the same path as the current institution; if that request
     * never succeeded, the lateinit read throws.
     */
    private fun getReceipt() {
        showProgress()
        val txnid: String
        // Uses the same exact name check as the click handler, so the transaction id is read from
        // the response type that was actually stored.
        if (modelBank!!.InstitutionName == "Connect IPS") {
            txnid = connectIPSLogin.data!!.input_params!!.TXNID
        } else {
            txnid = loadFund.data?.MerchantTxnId!!
        }
        loadFundViewModel.loadFundReceipt(txnid, object : ApiResponse<LoadFundReceipt>(baseActivity) {
            override fun onSuccess(data: LoadFundReceipt) {
                dismissProgress()
                if (data.isSuccessful) {
                    // The comparison ignores case, so "SUCCESS", "success" and "Success" all count
                    // as a completed payment.
                    if (data.data!!.GatewayStatus.equals("SUCCESS", true)) {
                        val session = UserSession(baseActivity)
                        // The wallet balance in the session is updated from the receipt before the
                        // success dialog is shown.
                        session.setUserBalance(data.data!!.AvailableBalance)
                        val billList = generateFinalBillList(
                            data.data!!.TranascationId,
                            data.data!!.TransactionDate,
                            amount.value,
                            data.data!!.BankName,
                            remarks.value
                        )
                        showCompleteDialog(
                            "Load wallet successful",
                            billList,
                            data.data!!.DownloadUrl
                        )
                    } else {
                        // A gateway status other than success gets the same closing alert as an
                        // unsuccessful response below.
                        showAlert("Load wallet failed.", false) { _, _ -> baseActivity.onBackPressed() }
                    }

                } else {
                    showAlert("Load wallet failed.", false) { _, _ -> baseActivity.onBackPressed() }
                }
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(
                    throwable.localizedMessage,
                    false
                ) { _, _ -> baseActivity.onBackPressed() }
            }
        })
    }

    /**
     * listItems is asserted non-null; the amount is read from the field rather than from the
     * receipt.
     */
    internal fun showCompleteDialog(msg: String?, listItems: ArrayList<CompleteModel>?, downloadUrl: String?) {
        val successTransactionFragment = SuccessTransactionFragment.newInstanceTransaction(
            "LOAD_FUND",
            "Success",
            msg,
            amount.value,
            downloadUrl,
            listItems!!
        )
        successTransactionFragment.show(childFragmentManager, "teatew")
    }

    /**
     * Builds the receipt rows in a fixed order of nine entries, from transaction id to remarks.
     */
    internal fun generateFinalBillList(
        transactionId: String?, transactionDateTime: String?, amount: String?,
        fromAccount: String?, remarks: String?
    ): ArrayList<CompleteModel> {
        val session = UserSession(baseActivity)
        val list = ArrayList<CompleteModel>()
        list.add(CompleteModel("Transaction Id", transactionId))
        list.add(
            CompleteModel(
                "Date & Time",
                DateUtils.convertLongToDateTimeFormat(
                    transactionDateTime ?: System.currentTimeMillis().toString()
                )
            )
        )
        list.add(CompleteModel("Status", "Success"))
        list.add(
            CompleteModel(
                "Service",
                modelBank?.BankType
            )
        )
        list.add(CompleteModel("Payment Source", "Mobile"))
        list.add(CompleteModel("Bank Name", fromAccount))
        // Combines the session's mobile number and user name, for example "9800000000" and "N"
        // give "9800000000 (N)".
        list.add(CompleteModel("To Account", session.mobileNo + " (" + session.userName + ")"))
        // The raw amount text goes through the currencyFormat extension for display.
        list.add(CompleteModel("Amount Loaded", amount.currencyFormat()))
        list.add(CompleteModel("Remarks", remarks))
        return list
    }

    // Fetches the receipt once the payment web view returns, whatever its result
    val onResultOfWebView: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // This launcher is created while the fragment is being constructed, which meets the
            // requirement that launchers are registered before the fragment starts. If the
            // fragment was recreated, the callback can still fire, and getReceipt then relies on
            // the response restored in onCreate.
            getReceipt()
        }
}
