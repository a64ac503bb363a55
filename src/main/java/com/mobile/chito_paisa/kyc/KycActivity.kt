/*
 * Hosts the KYC navigation graph and loads the data its screens need. On creation it requests the
 * user's KYC detail. On success it stores the detail, starts three catalog requests for marital
 * status, occupation and gender, and passes the detail to the registered OnDataReceived listener.
 * Each catalog result is appended to its own list and pushed through a callback property that
 * screens may set. Failed catalog requests are retried through an alert, and a per-selection
 * counter ends the activity after repeated failures.
 */
package com.mobile.chito_paisa.kyc

import android.content.DialogInterface
import android.os.Bundle
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.Navigation
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.customview.DropdownFormView
import com.mobile.chito_paisa.customview.intent_result_controller.ActivityResultObservableActivity
import moc.spn.sbil.lellaw.catalog.CatalogViewModel
import moc.spn.sbil.lellaw.catalog.model.TextValue
import moc.spn.sbil.lellaw.kyc.KYCViewModel
import moc.spn.sbil.lellaw.kyc.model.Kyc
import moc.spn.sbil.lellaw.kyc.model.KycDetail
import moc.spn.sbil.lellaw.kyc.model.KycState
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class KycActivity : ActivityResultObservableActivity() {

    /**
     * Each callback runs after its catalog loads, with the whole list gathered so far. If it is
     * still null when the data arrives, a screen has to read the matching list property instead.
     */
    var onMaterialStatusReceived: ((ArrayList<DropdownFormView.NameValue>) -> Unit)? = null
    var onOccupationReceived: ((ArrayList<DropdownFormView.NameValue>) -> Unit)? = null
    var onGenderReceived: ((ArrayList<DropdownFormView.NameValue>) -> Unit)? = null
    private lateinit var backButton: AppCompatImageView
    lateinit var kycViewModel: KYCViewModel
    lateinit var catalogViewModel: CatalogViewModel
    var kyc: Kyc = Kyc()
    private lateinit var titleEnd: AppCompatTextView
    private lateinit var progressBar: ProgressBar
    /**
     * Stays null until getKycDetail gets a response whose isSuccessful is true.
     */
    var data: KycDetail.Data? = null
    var dataMaritalStatus = ArrayList<DropdownFormView.NameValue>()
    var dataOccupation = ArrayList<DropdownFormView.NameValue>()
    var genderList = ArrayList<DropdownFormView.NameValue>()
    var onDataReceive: OnDataReceived? = null
    /**
     * Set only when the session reports KycState.N at creation, and never cleared here.
     */
    var fromNotFilled = false
    private val TAG = "KycActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kyc)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        kycViewModel = ModelProvider.get(this, KYCViewModel::class.java)
        catalogViewModel = ModelProvider.get(this, CatalogViewModel::class.java)
        backButton = findViewById(R.id.back_button)
        titleEnd = findViewById(R.id.title_end)
        progressBar = findViewById(R.id.progressBar)

        // The request starts before the navigation graph is set. onDataReceive is called only once
        // per successful response, so a listener registered after that must read data directly.
        getKycDetail()
        if (UserSession(this).kycState == KycState.N)
            fromNotFilled = true

        backButton.setOnClickListener {
            onBackPressed()
        }
        val navHost =
            Navigation.findNavController(this, R.id.kyc_host_fragment)
        val inflater = navHost.navInflater
        val graph = inflater.inflate(R.navigation.kyc_navigation)
        navHost.graph = graph
    }

    fun setTitleKyc(title: String, progressbarValue: Int) {
        titleEnd.text = title
        progressBar.progress = progressbarValue
    }

    private fun getKycDetail() {
        showProgress()
        kycViewModel.getKycDetail(object : ApiResponse<KycDetail>(this@KycActivity) {
            override fun onError(throwable: Throwable) {
                dismissProgress()
                // Confirming this alert finishes the activity, so no screen runs without the
                // detail.
                showAlert(throwable.localizedMessage, false) { dialog1: DialogInterface, which: Int ->
                    finish()
                }
            }

            override fun onSuccess(data: KycDetail) {
                dismissProgress()
                if (data.isSuccessful) {
                    // The non-null assertion throws if a successful response carries no data.
                    this@KycActivity.data = data.data!!
                    handleDropDowns()
                    onDataReceive?.dataReceived(this@KycActivity.data!!)
                }
            }

        })
    }

    /**
     * Returns the index of the first item whose Name equals value with case counted. Both an empty
     * value and no match return 0, so the first entry becomes the default. For example, [Single,
     * Married] with "Married" gives 1, while "married" gives 0.
     */
    fun getSelectedIndex(
        data: ArrayList<DropdownFormView.NameValue>,
        value: String
    ): Int {
        if (value.isEmpty())
            return 0
        data.forEachIndexed { index, item ->
            if (item.Name.equals(value, false))
                return index
        }
        return 0

    }

    fun handleDropDowns() {
        getDropdownValues("maritalstatus")
        getDropdownValues("occupation")
        getDropdownValues("gender")
    }

    fun getDropdownValues(selection: String) {
        catalogViewModel.getDropDownValues(selection, "", object : ApiResponse<TextValue>(this@KycActivity) {
            override fun onSuccess(data: TextValue) {
                val list = ArrayList<DropdownFormView.NameValue>()
                data.data!!.forEach {
                    list.add(DropdownFormView.NameValue(it.text, it.value))
                }
                // Results are appended with addAll rather than replacing the list, and each
                // callback receives the shared list object.
                when (selection) {
                    "maritalstatus" -> {
                        dataMaritalStatus.addAll(list)
                        onMaterialStatusReceived?.invoke(dataMaritalStatus)
                    }
                    "occupation" -> {
                        dataOccupation.addAll(list)
                        onOccupationReceived?.invoke(dataOccupation)
                    }
                    "gender" -> {
                        genderList.addAll(list)
                        onGenderReceived?.invoke(genderList)
                    }
                }
            }

            override fun onError(throwable: Throwable) {
                showRetryAlert(throwable.localizedMessage, false) { dialog1: DialogInterface, which: Int ->
                    if (checkBeforeShowRetryDialog(selection) < 3) {
                        getDropdownValues(selection)
                    } else {
                        finish()
                    }
                }
            }

        })
    }

    /**
     * Times in milliseconds of the current and previous back press, used for the exit check.
     */
    var present: Long = 0
    var last: Long = 0

    override fun onBackPressed() {
        present = System.currentTimeMillis()
        val navigationController =
            Navigation.findNavController(this, R.id.kyc_host_fragment)
        val currentDestination = navigationController.currentDestination
        val currentFragmentId = currentDestination?.id ?: -1
        if (currentFragmentId == R.id.kycFormFragment) {
            // A second press within 2000 ms of the last one closes the activity. With last=10000,
            // a press at 11500 finishes, while a press at 12500 only shows the toast. last is
            // updated in both cases.
            if (present < last + 2000) finish() else Toast.makeText(
                this,
                "Press again to exit kyc",
                Toast.LENGTH_LONG
            ).show()
            last = present
        } else {

            // On any other destination, back moves one step back in the KYC graph instead of
            // leaving.
            Navigation.findNavController(this, R.id.kyc_host_fragment).popBackStack()
        }
    }

    var retryCalledFunction = ""
    var retryDialogCount = 0
    /**
     * Counts consecutive failures of the same selection, ignoring case. A new name resets the
     * count to 0 and records that name, and a repeat adds 1. For occupation failing four times in
     * a row, the counts are 0, 1, 2 and then 3, which finishes the activity. A failure from a
     * different selection in between resets the count.
     */
    fun checkBeforeShowRetryDialog(fromFunction: String): Int {
        if (fromFunction.equals(retryCalledFunction, true))
            retryDialogCount++
        else {
            retryDialogCount = 0
            retryCalledFunction = fromFunction
        }
        return retryDialogCount
    }

    fun setOnDataReceived(onDataReceived: OnDataReceived) {
        onDataReceive = onDataReceived
    }

    /**
     * Used by screens to receive the KYC detail once getKycDetail succeeds.
     */
    interface OnDataReceived {
        fun dataReceived(data: KycDetail.Data)
    }
}
