/*
 * A card view inflated from layout_kyc that shows the user's KYC status, with its text, title
 * colour and click target set from the state stored in UserSession. The display is refreshed in
 * four ways: once during init, on any preference change except "endTime", and on any broadcast
 * with the "com.mobile.chito_paisa" action. The close icon hides the card. The receiver is
 * registered when the view is inflated, and the receiverRegistered flag pairs each later
 * registration with one unregistration across attach and detach.
 */
package com.mobile.chito_paisa.customview

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.kyc.KycActivity
import com.mobile.chito_paisa.kyc.kycapprove.KycApprovedActivity
import com.mobile.chito_paisa.receiver.MyBroadCastReceiver

import moc.spn.sbil.lellaw.kyc.model.KycState
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.userdetail.model.UserDetail

class KycView : LinearLayout {

    /**
     * title and desc are lateinit and are assigned in init, so kycStateListener must run only
     * after the findViewById calls.
     */
    private lateinit var desc: AppCompatTextView
    private lateinit var  title: AppCompatTextView
    var kycCardView: LinearLayout? = null
    var linearLayout: LinearLayout? = null
    var relativeLayout: RelativeLayout? = null
    var close: AppCompatImageView? = null
    var userSession: UserSession? = null
    var receiver: BroadcastReceiver? = null
    /**
     * This flag keeps onAttachedToWindow from registering the receiver twice and keeps
     * onDetachedFromWindow from unregistering it when it is not registered.
     */
    private var receiverRegistered = false

    constructor(context: Context?) : super(context) {
        // Uses the view's own context instead of the nullable parameter, because init needs a
        // non-null Context.
        init(getContext(), null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }


    private fun init(context: Context, attrs: AttributeSet?){
        inflate(
            context, R.layout.layout_kyc,
            this
        )

        close = findViewById(R.id.close)
        title = findViewById(R.id.title)
        desc = findViewById(R.id.desc)
        relativeLayout = findViewById(R.id.relativeLayout)
        linearLayout = findViewById(R.id.linear_layout)
        kycCardView = findViewById(R.id.kycCardView)
        close?.setOnClickListener(onClick)

        userSession = UserSession(context)
        // listener, onClick and the layout click listeners are property initializers, so they
        // already exist when a constructor body calls init.
        userSession?.registerOnSharedPreferenceChangeListener(listener)

        // Sets up the card once from the stored state, before any preference or broadcast event
        // arrives.
        kycStateListener()

        receiver = object : MyBroadCastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                kycStateListener()
            }
        }

        val filter = IntentFilter()
        filter.addAction("com.mobile.chito_paisa")
        context.registerReceiver(receiver, filter)
        // Sets the flag so that the first onAttachedToWindow skips a second registration of the
        // same receiver.
        receiverRegistered = true

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers again only after a detach has cleared the flag, which is the case when the
        // view is re-attached.
        if (receiver != null && !receiverRegistered) {
            context.registerReceiver(receiver, IntentFilter("com.mobile.chito_paisa"))
            receiverRegistered = true
        }
    }

    override fun onDetachedFromWindow() {
        if (receiverRegistered) {
            context.unregisterReceiver(receiver)
            receiverRegistered = false
        }
        super.onDetachedFromWindow()
    }


    /**
     * A change to any key re-reads the session, except for "endTime" or a null key.
     */
    var listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, key ->

        if(key != null){
            when(key){

                "endTime" -> {}
                else -> kycStateListener()
            }
        }
    }


    private val onClick:OnClickListener = OnClickListener {
        linearLayout?.visibility = View.GONE
        kycCardView?.visibility = View.GONE
    }

    /**
     * The states map to the card like this: N and Rejected open KycActivity, Pending opens
     * KycApprovedActivity, and Approved hides and collapses the card and clears its click. In
     * every state, a non-null kycStatus replaces the title and body text, and any other state
     * leaves the view unchanged.
     */
    private fun kycStateListener() {

        var kycStatus: UserDetail.KycStatus? = userSession?.kycStatus
        when(userSession?.kycState){
            KycState.N -> {
                kycStatus?.let {
                    title.text = it.status_title
                    desc.text = it.status_body
                }
                relativeLayout?.setOnClickListener(onClickLayout)
            }
            KycState.Approved -> {
                kycStatus?.let {
                    title.text = it.status_title
                    desc.text = it.status_body
                }

                linearLayout?.visibility = View.GONE
                // Zeroing the width and height, together with hiding the view, collapses the
                // container so that it takes no space in the parent.
                val param = linearLayout?.layoutParams!!
                param.height = 0
                param.width = 0
                linearLayout?.layoutParams = param
                relativeLayout?.setOnClickListener(null)
                kycCardView?.visibility = View.GONE
            }
            KycState.Pending -> {
                // These resource strings are only fallbacks, because the let block below
                // overwrites them whenever kycStatus is non-null.
                title.text = context.getString(R.string.verification_pending)
                desc.text = context.getString(R.string.desc_pending)
                kycStatus?.let {
                    title.text = it.status_title
                    desc.text = it.status_body
                }
                title.setTextColor(resources.getColor(R.color.textColorDark))
                relativeLayout?.setOnClickListener(onClickLayoutPending)
            }
            KycState.Rejected -> {
                title.text = context.getString(R.string.verification_rejected)
                desc.text = context.getString(R.string.desc_rejected)


                kycStatus?.let {
                    title.text = it.status_title
                    desc.text = it.status_body
                }
                title.setTextColor(Color.RED)
                relativeLayout?.setOnClickListener(onClickLayout)
            }
            else -> {}


        }
    }

    private val onClickLayout:OnClickListener = OnClickListener {
        val intent = Intent(context,KycActivity::class.java)
        context.startActivity(intent)
    }
    private val onClickLayoutPending:OnClickListener = OnClickListener {
        val intent = Intent(context, KycApprovedActivity::class.java)
        context.startActivity(intent)
    }

}
