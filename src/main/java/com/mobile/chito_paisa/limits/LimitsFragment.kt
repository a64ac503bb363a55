/*
 * Lists transaction limits fetched through a fragment-scoped ViewModel. On view creation it binds
 * an adapter to transactionLimitList, shows progress and requests limits. Success appends rows to
 * that shared list and refreshes the adapter, while an empty result or an error shows an alert
 * whose button goes back. The host LimitsActivity, captured in onAttach, serves as context,
 * callback owner and back handler.
 */
package com.mobile.chito_paisa.limits

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import moc.spn.sbil.lellaw.transactionLimit.TransactionLimitViewModel
import moc.spn.sbil.lellaw.transactionLimit.model.TransactionLimit

private const val ARG_PARAM1 = "param1"

class LimitsFragment : BaseFragment() {
    private var param1: String? = null
    lateinit var recyclerView: RecyclerView
    lateinit var transactionLimitViewModel: TransactionLimitViewModel
    /**
     * Shared by reference with the adapter, so rows added here show up there.
     */
    var transactionLimitList = ArrayList<TransactionLimit.Data>()
    lateinit var back_button: AppCompatImageView

    lateinit var mActivity: LimitsActivity
    /**
     * If the host is not LimitsActivity, mActivity stays unset and its first use in onViewCreated
     * throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LimitsActivity)
            mActivity = context
        if (activity is LimitsActivity)
            mActivity = activity as LimitsActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_limits, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        transactionLimitViewModel = ViewModelProvider(this).get(TransactionLimitViewModel::class.java)
        recyclerView = view.findViewById(R.id.transaction_limit_recycler)
        back_button = view.findViewById(R.id.back_button)

        recyclerView.adapter = TransactionLimitRecyclerAdapter(mActivity, transactionLimitList)
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        back_button.setOnClickListener {
            mActivity.onBackPressed()
        }

        setTitle("Limits")

        // Runs on each view creation and appends fetched rows without clearing the list first.
        getTransactionLimits()
    }

    private fun getTransactionLimits() {
        showProgress()
        // The progress shown just above is dismissed in both callbacks.
        transactionLimitViewModel.getTransactionLimit(object : ApiResponse<TransactionLimit>(mActivity) {
            override fun onSuccess(data: TransactionLimit) {
                dismissProgress()
                // A null or empty data list counts as failure: for example, zero rows shows the
                // alert with the response's error message, which may itself be null.
                if (!data.data.isNullOrEmpty()) {
                    transactionLimitList.addAll(data.data!!)
                    // Redraws every row, rebinding each holder and its pager.
                    recyclerView.adapter!!.notifyDataSetChanged()
                } else
                    showAlert("Failed", data.error?.errorMessage, false, false) { dialog, which ->
                        mActivity.onBackPressed()
                    }
            }

            // Any failure from the ViewModel call lands here, shows the throwable's message and
            // goes back when the alert button is pressed.
            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert("Failed", throwable.localizedMessage, false, false) { dialog, which ->
                    mActivity.onBackPressed()
                }
            }

        })
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment LimitsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                LimitsFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                    }
                }
    }
}
