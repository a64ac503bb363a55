/*
 * Renders settings rows from a list of ItemsText and, in the "top" section, turns rows 2 and 3
 * into switches for the login and payment biometric flags kept by BioSession. Switching one on
 * starts BioManager with the shared result callback. Switching one off opens a pin bottom sheet
 * whose callbacks write the flag directly. The shared isTouched flag lets only user-driven changes
 * reach those branches. Alerts shown through the fragment lead to a rebind, so each switch rereads
 * the stored flag.
 */
package com.mobile.chito_paisa.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.bio.AuthType
import com.mobile.chito_paisa.bio.BioManager
import com.mobile.chito_paisa.bio.OnResult
import com.mobile.chito_paisa.customview.BottomSheetDialog
import com.mobile.chito_paisa.module.ItemsText
import moc.spn.sbil.lellaw.session.BioSession

@Deprecated("")
class RecyclerAdapter : RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    /**
     * Host for the alerts, the BioManager calls and the pin sheet's child fragment manager.
     */
    private val frag: BaseFragment
    /**
     * Only the value "top" enables the biometric rows; any other value makes row 0 the only row
     * with a visible switch.
     */
    private val section: String
    private val context: Context
    private val list: ArrayList<ItemsText>

    private val TAG = "SettingsFragment"
    /**
     * One handler is shared by every row; the row's position is left in itemView.tag for it to
     * read.
     */
    private val onClickListener: View.OnClickListener

    constructor(frag: BaseFragment, context: Context, section:String, list: ArrayList<ItemsText>, onClickListener: View.OnClickListener) {
        this.frag = frag
        this.context = context
        this.section = section
        this.list = list
        this.onClickListener = onClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.item_settings, parent, false)
        return ViewHolder(inflater)
    }

    override fun getItemCount(): Int = list.size

    // Set on user touch so that programmatic setChecked calls are ignored by the listeners
    var isTouched = false

    /**
     * Success rebinds row 2 and failure rebinds every row once the alert's callback runs, so the
     * flipped switch is redrawn from BioSession's stored flag rather than kept as the user left
     * it.
     */
    private val result: OnResult = object : OnResult {
        override fun onSuccess(requestCode: Int, message: String) {
            frag.showAlert(message, false) { _, _ ->
                notifyItemChanged(2)
            }
        }

        override fun onFailed(requestCode: Int, error: String) {
            frag.showAlert(error, false) { _, _ ->
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This must run first because bindItemsText is what initialises the holder's lateinit
        // switch used below.
        holder.bindItemsText(list[position])
        holder.itemView.setOnClickListener(onClickListener)
        holder.itemView.tag = position

        // Both flags are read from a fresh BioSession on every bind, so a rebind shows whatever
        // the callbacks last stored.
        val loginBio = BioSession(context).loginBio
        val paymentBio = BioSession(context).paymentBio
        if (section == "top") {
            when (position) {
                0 -> {
                    holder.switch.isVisible = false
                }
                1 -> {
                    holder.switch.isVisible = false
                }
                2 -> {
                    holder.switch.isVisible = true
                    // On a recycled holder the previous checked-change listener is still attached
                    // here, but isTouched is false, so that listener ignores this programmatic
                    // change.
                    holder.switch.isChecked = loginBio
                    // Returning false leaves the touch to the switch so it still toggles; the flag
                    // is then consumed by the checked-change listener.
                    holder.switch.setOnTouchListener { view, motionEvent ->
                        isTouched = true
                        false
                    }
                    holder.switch.setOnCheckedChangeListener { compoundButton, b ->
                        if(isTouched) {
                            // Reset before acting, so a later programmatic change, such as the
                            // rebind after an alert, is not taken for a user toggle.
                            isTouched = false
                            // Enabling passes request code 1 with AuthType.LOGIN_SETUP; what is
                            // stored afterwards is left to BioManager and the result callback.
                            if (b) BioManager.start(
                                frag as Fragment,
                                AuthType.LOGIN_SETUP,
                                1,
                                result
                            )
                            else BottomSheetDialog.newInstance()
                                .setOnPinReceiver(object : BottomSheetDialog.OnPinReceiver {
                                    override fun onReceived(pin: String?) {
                                        // A received pin clears the stored login flag; the switch
                                        // already shows off from the user's toggle.
                                        BioSession(frag.requireContext()).loginBio = false
                                    }

                                })
                                .setOnDismiss(object : BottomSheetDialog.OnDismiss {
                                    override fun onDismiss() {
                                        // Dismissal writes the flag back to true and redraws row
                                        // 2, so the switch returns to on.
                                        BioSession(frag.requireContext()).loginBio = true
                                        frag.showAlert("Process Cancelled")
                                        notifyItemChanged(2)
                                    }
                                })
                                .show(frag.childFragmentManager, "pin")
                        }
                    }
                }
                3 -> {
                    holder.switch.isVisible = true
                    holder.switch.isChecked = paymentBio
                    holder.switch.setOnTouchListener { view, motionEvent ->
                        isTouched = true
                        false
                    }
                    holder.switch.setOnCheckedChangeListener { compoundButton, b ->
                        if(isTouched) {
                            isTouched = false
                            Log.i(TAG, "onBindViewHolder: $b")
                            // Same flow as row 2, but with request code 2 and
                            // AuthType.TRANSACTION_SETUP, acting on paymentBio.
                            if (b) BioManager.start(
                                frag as Fragment,
                                AuthType.TRANSACTION_SETUP,
                                2,
                                result
                            )
                            else BottomSheetDialog.newInstance()
                                .setOnPinReceiver(object : BottomSheetDialog.OnPinReceiver {
                                    override fun onReceived(pin: String?) {
                                        BioSession(frag.requireContext()).paymentBio = false
                                    }

                                })
                                .setOnDismiss(object : BottomSheetDialog.OnDismiss {
                                    override fun onDismiss() {
                                        // Mirrors the login dismissal, but row 3 is refreshed
                                        // before the alert is shown.
                                        BioSession(frag.requireContext()).paymentBio = true
                                        notifyItemChanged(3)
                                        frag.showAlert("Process Cancelled")
                                    }
                                })
                                .show(frag.childFragmentManager, "pin")
                        }
                    }
                }
            }

        } else {
            // Outside the top section only visibility is set; the switch's checked state and
            // listeners are left as a recycled holder had them.
            if (position == 0) {
                holder.switch.isVisible = true
            } else {
                holder.switch.isVisible = false
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var description: AppCompatTextView
        lateinit var title: AppCompatTextView
        lateinit var switch: SwitchCompat

        /**
         * The three views are looked up on every bind rather than once in the constructor, so the
         * fields stay uninitialised until the first bind.
         */
        fun bindItemsText(profile: ItemsText) {
            description = itemView.findViewById(R.id.description)
            title = itemView.findViewById(R.id.title)
            switch = itemView.findViewById(R.id.switch_settings)
            title.text = profile.title
            description.text = profile.description
        }
    }
}
