/*
 * Runs a first-run welcome screen whose settings list lets the user turn biometric login (row 0)
 * and biometric payment (row 1) on or off. It marks the first-run dialog as shown, then builds the
 * list with an adapter that reads each switch's state from BioSession on every bind, so BioSession
 * is the shared source of truth. Turning a switch on starts BioManager with request code 1 or 2,
 * and the shared OnResult callback reports the outcome. Turning a switch off asks for a PIN in a
 * bottom sheet and validates it through ServicesViewModel before clearing the stored flag. The
 * button finishes the host activity.
 */
package com.mobile.chito_paisa.auth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseActivity
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.bio.AuthType
import com.mobile.chito_paisa.bio.BioManager
import com.mobile.chito_paisa.bio.OnResult
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.module.ItemsText

import java.util.ArrayList

import moc.spn.sbil.lellaw.auth.model.Mpin
import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.session.AppSession
import moc.spn.sbil.lellaw.session.BioSession

class Welcome : BaseFragment() {

    private var baseActivity: BaseActivity? = null
    private lateinit var btn: com.mobile.chito_paisa.customview.Button
    var username: String? = null

    var isTouched = false
    lateinit var servicesViewModel: ServicesViewModel
    private lateinit var welcomeText: AppCompatTextView
    private lateinit var settings: RecyclerView

    /**
     * The second check runs after the first, so the host activity wins when both match; if neither
     * is a BaseActivity, baseActivity stays null and is later passed as the layout manager's
     * context.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            baseActivity = context
        }
        if (activity is BaseActivity) {
            baseActivity = activity as BaseActivity
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // username is null when the fragment is built without newInstance, since only newInstance
        // puts KEY_USERNAME into the arguments.
        arguments?.let {
            username = it.getString(KEY_USERNAME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_welcome, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        servicesViewModel =
            moc.spn.sbil.lellaw.utils.ModelProvider.get(this, ServicesViewModel::class.java)

        welcomeText = view.findViewById(R.id.welcome_text)
        btn = view.findViewById(R.id.btn)
        settings = view.findViewById(R.id.settings)

        // Cleared as soon as the view exists, so the welcome dialog is treated as shown even if
        // the user leaves without changing any setting.
        AppSession(requireContext()).firstTimeShowDialog = false

        BioSession(requireContext()).loginBio
        BioSession(requireContext()).paymentBio
        // Only positions 0 and 1 get switch behaviour in the adapter; rows beyond those are bound
        // with text alone.
        setUp(ItemsText.getTFirstTimeSetting())
        btn.setOnClickListener { requireActivity().finish() }
    }

    private fun setUp(list: ArrayList<ItemsText>) {

        settings.apply {
            layoutManager = LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false)
            adapter =
                RecyclerAdapter(servicesViewModel, this@Welcome, this.context, list)
        }
    }

    companion object {
        private const val KEY_USERNAME = "KEY_USERNAME"

        /**
         * Stores the username in the arguments Bundle rather than a field, so onCreate can read it
         * back after the fragment is recreated.
         */
        fun newInstance(username: String) =
            Welcome().apply {
                arguments = Bundle().apply {
                    putString(KEY_USERNAME, username)
                }
            }
    }

    /**
     * Binds the settings rows and drives the enable and disable flows for both biometric switches,
     * calling back into the fragment for alerts, the PIN sheet and the button.
     */
    class RecyclerAdapter(
        private val servicesViewModel: ServicesViewModel,
        private val frag: Welcome,
        private val context: Context,
        private val list: ArrayList<ItemsText>
    ) :
        RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {

        /**
         * Set to true only by a successful setup result and never reset here; when both are true,
         * the button switches to its finished style.
         */
        var isLoginEnabled = false
        var isTransactionEnabled = false

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.item_settings, parent, false)

            return ViewHolder(v)
        }

        override fun getItemCount(): Int = list.size

        /**
         * Request code 1 comes from the login setup call and 2 from the transaction setup call.
         * The flags change only inside the alert's button callback, so the button restyles after
         * the user dismisses the second success alert.
         */
        private val result = object : OnResult {
            override fun onSuccess(requestCode: Int, message: String) {
                frag.showAlert(message, false) { _, _ ->
                    notifyItemChanged(2)
                    if (requestCode == 1)
                        isLoginEnabled = true
                    if (requestCode == 2)
                        isTransactionEnabled = true

                    if (isLoginEnabled && isTransactionEnabled) {
                        frag.btn.text = "DONE"
                        frag.btn.setTextColor(frag.resources.getColor(R.color.white))
                        frag.btn.setBackgroundResource(R.drawable.bg_button_filled)
                    }
                }
            }

            // Redraws every row so each switch returns to the value stored in BioSession, undoing
            // the user's toggle after a failed setup.
            override fun onFailed(requestCode: Int, error: String) {
                frag.showAlert(error, false) { _, _ ->
                    notifyDataSetChanged()
                }
            }
        }

        // Set on touch so that only user-driven switch changes are handled
        var isTouched = false
        /**
         * Re-reads both BioSession flags on every bind, so any notify call shows the stored state
         * rather than what the switch last displayed.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val data = list[position]
            holder.bindItemsText(data)
            holder.itemView.tag = position
            val loginBio = BioSession(context).loginBio
            val transactionBio = BioSession(context).paymentBio
            when (position) {
                0 -> {
                    // This runs while a recycled holder may still carry an older listener; because
                    // isTouched is false here, that listener ignores the programmatic change.
                    holder.switch.isChecked = loginBio

                    holder.switch.setOnTouchListener { _, _ ->
                        isTouched = true
                        // Returning false leaves the touch unconsumed, so the switch still toggles
                        // and fires its checked-change listener.
                        false
                    }

                    holder.switch.setOnCheckedChangeListener { _, isChecked ->
                        if (isTouched) {
                            // Reset first so a later programmatic change, such as a rebind, is not
                            // mistaken for the user's action.
                            isTouched = false
                            if (isChecked) {
                                BioManager.start(frag, AuthType.LOGIN_SETUP,1, result)
                            } else {
                                BottomSheetDialog.newInstance()
                                    .setOnPinReceiver(object : BottomSheetDialog.OnPinReceiver {
                                        override fun onReceived(pin: String?) {
                                            disableSwitchLogin(pin)
                                        }
                                    }).setOnDismiss(object : BottomSheetDialog.OnDismiss {
                                        override fun onDismiss() {
                                            // Cancelling the PIN sheet stores the flag as on again
                                            // and redraws row 0, so the switch goes back to
                                            // checked.
                                            BioSession(frag.requireContext()).loginBio = true
                                            frag.showAlert("Process Cancelled")
                                            notifyItemChanged(0)
                                        }
                                    })
                                    .show(frag.childFragmentManager, "pin")
                            }
                        }
                    }
                }
                1 -> {
                    holder.switch.isChecked = transactionBio
                    holder.switch.setOnTouchListener { _, _ ->
                        isTouched = true
                        false
                    }
                    holder.switch.setOnCheckedChangeListener { _, isChecked ->
                        if (isTouched) {
                            isTouched = false
                            if (isChecked) {
                                // Request code 2 is what makes the shared result callback set
                                // isTransactionEnabled.
                                BioManager.start(frag, AuthType.TRANSACTION_SETUP,2, result)
                            } else {
                                BottomSheetDialog.newInstance()
                                    .setOnPinReceiver(object : BottomSheetDialog.OnPinReceiver {
                                        override fun onReceived(pin: String?) {
                                            disableSwitchTransaction(pin)
                                        }
                                    }).setOnDismiss(object : BottomSheetDialog.OnDismiss {
                                        override fun onDismiss() {
                                            // Same cancel handling as the login row, restoring the
                                            // payment flag and redrawing row 1.
                                            BioSession(frag.requireContext()).paymentBio = true
                                            notifyItemChanged(1)
                                            frag.showAlert("Process Cancelled")
                                        }
                                    })
                                    .show(frag.childFragmentManager, "pin")


                            }
                        }
                    }
                }
            }
        }

        /**
         * The PIN is asserted non-null, so a null from the sheet throws here. On success the login
         * flag is cleared and the switch already shows off; on error, notifyDataSetChanged rebinds
         * from BioSession and turns the switch back on.
         */
        fun disableSwitchLogin(pin: String?) {
            servicesViewModel.validateMpin(pin!!, object : ApiResponse<Mpin>(context) {
                override fun onSuccess(mpin: Mpin) {
                    BioSession(frag.requireContext()).loginBio = false
                }

                override fun onError(e: Throwable) {
                    frag.showAlert(e.localizedMessage)
                    notifyDataSetChanged()
                }

            })
        }

        /**
         * Mirrors disableSwitchLogin for the payment flag; a rejected PIN leaves paymentBio
         * unchanged, and the rebind shows the switch on again.
         */
        fun disableSwitchTransaction(pin: String?) {
            servicesViewModel.validateMpin(pin!!, object : ApiResponse<Mpin>(context) {
                override fun onSuccess(mpin: Mpin) {
                    BioSession(frag.requireContext()).paymentBio = false
                }

                override fun onError(e: Throwable) {
                    frag.showAlert(e.localizedMessage )
                    notifyDataSetChanged()
                }

            })

        }

        /**
         * Views are looked up again on every bind rather than once in the constructor, so the
         * lateinit fields are set only after bindItemsText has run.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            lateinit var description: AppCompatTextView
            lateinit var title: AppCompatTextView
            lateinit var switch: SwitchCompat
            fun bindItemsText(profile: ItemsText) {
                description = itemView.findViewById(R.id.description)
                title = itemView.findViewById(R.id.title)
                switch = itemView.findViewById(R.id.switch_settings)
                title.text = profile.title
                description.text = profile.description
            }

        }
    }
}
