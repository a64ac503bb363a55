/*
 * Hosts the NEA screens in their layout and slides them in from the right.
 */
package com.mobile.chito_paisa.services.service.nea

import android.os.Bundle

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity

class NEAActivity : SessionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_n_e_a)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }
}
