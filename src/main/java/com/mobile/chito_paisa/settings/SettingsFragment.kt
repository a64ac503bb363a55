/*
 * Shows an account settings screen made of two RecyclerViews, a top security list and a bottom app
 * list, both driven by the nested RecyclerAdapter and told apart by its section string. Each row
 * stores its position in the item view tag, and the fragment's click listeners use that tag to
 * navigate or open a dialog. In the top list, rows 3 and 4 carry switches bound to the stored
 * login and payment biometric flags in BioSession. Turning a switch on starts BioManager setup,
 * whose OnResult callback re-binds the row. sessionActivity is set in onAttach and read later by
 * the list setup and the back button.
 */
package com.mobile.chito_paisa.settings

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.bio.AuthType
import com.mobile.chito_paisa.bio.BioManager
import com.mobile.chito_paisa.bio.OnResult
import com.mobile.chito_paisa.commonFragments.SuccessFragment
import com.mobile.chito_paisa.module.ItemsText
import moc.spn.sbil.lellaw.auth.model.Mpin
import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.session.BioSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class SettingsFragment : BaseFragment() {

  private lateinit var back_button: AppCompatImageView
  lateinit var servicesViewModel: ServicesViewModel
  lateinit var sessionActivity: SessionActivity
  private lateinit var topList_settings: RecyclerView
  private lateinit var bottomList_settings: RecyclerView


  /**
   * sessionActivity is assigned only when the host is a SessionActivity; otherwise it stays
   * uninitialized and the later reads in setUpSecurity, setUpApp and the back handler throw.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is SessionActivity) {
      sessionActivity = context
    }
    if (activity is SessionActivity) {
      sessionActivity = context as SessionActivity
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View =
      inflater.inflate(
          R.layout.fragment_settings, container,
          false
      )

  /**
   * One adapter class serves both lists: section "top" runs the biometric switch logic by
   * position, and any other value shows the switch on row 0 only. frag gives access to showAlert
   * and the host activity.
   */
  class RecyclerAdapter(
      private val servicesViewModel: ServicesViewModel,
      private val frag: SettingsFragment,
      private val context: Context,
      private val section: String,
      private val list: ArrayList<ItemsText>,
      private val onClickListener: View.OnClickListener
  ) : RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {

    private val TAG = "SettingsFragment"

    // Set by a user touch so that programmatic setChecked calls are ignored
    var isTouched = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val view = LayoutInflater.from(parent.context)
          .inflate(
              R.layout.item_settings, parent,
              false
          )
      return ViewHolder(view)
    }

    override fun getItemCount(): Int {
      return list.size
    }

    // The position put in the tag here is what the fragment's click listeners switch on.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      val data = list[position]
      holder.bindItemsText(data)
      holder.itemView.setOnClickListener(onClickListener)
      holder.itemView.tag = position

      // Both flags are read from storage on every bind, so notifyItemChanged or
      // notifyDataSetChanged redraws a switch from the stored value rather than from its last
      // on-screen state.
      val LoginBio = BioSession(context).loginBio
      val paymentBio = BioSession(context).paymentBio

      if (section == "top") {
        when (position) {
          0 -> {
            holder.switch.visibility = View.GONE

          }

          1 -> {
            holder.switch.visibility = View.GONE

          }

          2 -> {
            holder.switch.visibility = View.GONE

          }

          3 -> {


            holder.switch.visibility = View.VISIBLE

            // A recycled holder still has the previous bind's checked-change listener attached
            // when this runs, and it does nothing because isTouched is false.
            holder.switch.isChecked = LoginBio

            // Returning false lets the switch still handle the touch and toggle; the listener only
            // raises the flag that the checked-change handler consumes.
            holder.switch.setOnTouchListener { _, _ ->

              isTouched = true

              false
            }

            // Turning on does not write loginBio here; BioManager runs setup with request code 1,
            // and the result callback then re-binds row 3 from storage. Turning off writes false
            // at once.
            holder.switch.setOnCheckedChangeListener { compoundButton, boolean ->

              if (isTouched) {
                isTouched = false

                if (boolean) {

                  BioManager.start(
                      frag, AuthType.LOGIN_SETUP, 1,
                      result
                  )
                } else {

                  BioSession(frag.sessionActivity).loginBio = false
                }
              }

            }


          }

          4 -> {


            holder.switch.visibility = View.VISIBLE

            holder.switch.isChecked = paymentBio


            holder.switch.setOnTouchListener { _, _ ->

              isTouched = true

              false
            }

            holder.switch.setOnCheckedChangeListener { compoundButton, boolean ->

              if (isTouched) {
                isTouched = false

                Log.i(TAG, "onBindViewHolder: $boolean")

                // Same as the login switch, but with request code 2, TRANSACTION_SETUP and the
                // paymentBio flag.
                if (boolean) {

                  BioManager.start(
                      frag, AuthType.TRANSACTION_SETUP,
                      2, result
                  )
                } else {
                  BioSession(frag.sessionActivity).paymentBio = false
                }
              }

            }


          }

        }
      } else {
        // The bottom list shows a switch on row 0 only and attaches no listener to it.
        if (position == 0) {
          holder.switch.visibility = View.VISIBLE

        } else {
          holder.switch.visibility = View.GONE
        }
      }
    }

    // Shared by both switches. Request code 1 refreshes row 3 and any other code refreshes row 4;
    // for example, code 2 gives notifyItemChanged(4). The refresh waits until the alert's button
    // is pressed.
    private val result = object : OnResult {

      override fun onSuccess(requestCode: Int, message: String) {

        frag.showAlert(message, false) { dialog, which ->
          notifyItemChanged(if (requestCode == 1) 3 else 4)

        }
      }

      // A failed setup re-binds every row after the alert, so a switch the user turned on goes
      // back to its stored value.
      override fun onFailed(requestCode: Int, error: String) {
        frag.showAlert(error, false) { dialog, which ->
          notifyDataSetChanged()

        }

      }

    }

    // Clears loginBio only after validateMpin succeeds. On error it shows the message and re-binds
    // every row. A null pin throws NullPointerException at the !! before any request is made.
    fun disableSwitchLogin(pin: String?) {
      servicesViewModel.validateMpin(
          pin!!,
          object : ApiResponse<Mpin>(context) {
            override fun onSuccess(data: Mpin) {

              BioSession(frag.sessionActivity).loginBio = false


            }

            override fun onError(throwable: Throwable) {
              frag.showAlert(throwable.localizedMessage)
              notifyDataSetChanged()
            }
          }
      )
    }

    // Same as disableSwitchLogin, but it clears paymentBio and gets the context through
    // frag.requireContext.
    fun disableSwitchTransaction(pin: String?) {
      servicesViewModel.validateMpin(
          pin!!,
          object : ApiResponse<Mpin>(context) {
            override fun onSuccess(data: Mpin) {

              BioSession(frag.requireContext()).paymentBio = false

            }

            override fun onError(throwable: Throwable) {
              frag.showAlert(throwable.localizedMessage)
              notifyDataSetChanged()
            }
          }
      )
    }

    // The three views are looked up in bindItemsText, so they can only be used after the first
    // bind; onBindViewHolder binds before it touches holder.switch.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      fun bindItemsText(profile: ItemsText) {
        description = itemView.findViewById(R.id.description)
        title = itemView.findViewById(R.id.title)
        switch = itemView.findViewById(R.id.switch_settings)

        title.text = profile.title
        description.text = profile.description


      }

      lateinit var description: AppCompatTextView
      lateinit var switch: SwitchCompat
      lateinit var title: AppCompatTextView


    }

  }

  /**
   * The layout manager is built with the host activity, and the adapter gets the RecyclerView's
   * own context for BioSession and ApiResponse.
   */
  private fun setUpSecurity(list: ArrayList<ItemsText>, clickListener: View.OnClickListener) {
    topList_settings.layoutManager =
        LinearLayoutManager(
            sessionActivity, LinearLayoutManager.VERTICAL,
            false
        )
    topList_settings.adapter =
        RecyclerAdapter(
            servicesViewModel, this,
            topList_settings.context, "top", list, clickListener
        )
  }

  private fun setUpApp(list: ArrayList<ItemsText>, clickListener: View.OnClickListener) {
    bottomList_settings.layoutManager =
        LinearLayoutManager(
            sessionActivity, LinearLayoutManager.VERTICAL,
            false
        )
    bottomList_settings.adapter =
        RecyclerAdapter(
            servicesViewModel, this,
            bottomList_settings.context, "bottom", list, clickListener
        )
  }

  /**
   * The view model and views must be assigned before setUpSecurity and setUpApp, which read
   * servicesViewModel and both lists.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    servicesViewModel = ModelProvider.get(this, ServicesViewModel::class.java)
    topList_settings = view.findViewById(R.id.topList_settings)
    bottomList_settings = view.findViewById(R.id.bottomList_settings)
    back_button = view.findViewById(R.id.back_button)

    setTitle("Account Settings")

    setUpSecurity(
        ItemsText.getTopListSettings(),
        View.OnClickListener {

          // Tags 0 to 2 navigate. Rows 3 and 4 have no click action, and their switches handle
          // input instead.
          when (it.tag as Int) {
            0 -> {
              Navigation.findNavController(it)
                  .navigate(R.id.action_settingsFragment_to_changePasswordFragment)
            }
            1 -> {
              Navigation.findNavController(it)
                  .navigate(R.id.action_settingsFragment_to_changePinFragment)
            }
            2 -> {
              Navigation.findNavController(it)
                  .navigate(R.id.action_settingsFragment_to_deviceLogFragment)
            }

          }
        }
    )
    setUpApp(
        ItemsText.getBottomListSettings(),
        View.OnClickListener { if (it.tag as Int == 1) {
          SuccessFragment.newInstance(
              "Check For Update",
              "Your app is up to date", R.drawable.ic_success, "Check For Update"
          ).show(
              childFragmentManager, "teatew"
          )
        } }
    )
    // Back navigation is handed to the host activity's onBackPressed.
    back_button.setOnClickListener {

      sessionActivity.onBackPressed()
    }
  }
}
