/*
 * Hosts the approved-KYC screen: it sets the layout, plays a slide-in-from-right transition and
 * puts a single KycApprovedFragment into container_frag.
 */
package com.mobile.chito_paisa.kyc.kycapprove

import android.os.Bundle
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity

class KycApprovedActivity : SessionActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_kyc_approved)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container_frag, KycApprovedFragment())
            // The fragment is the screen's root, so it stays off the back stack and back leaves
            // the activity.
            disallowAddToBackStack()
            commit()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
