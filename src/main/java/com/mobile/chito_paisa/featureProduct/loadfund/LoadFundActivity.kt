/*
 * Hosts the load-fund screens in activity_load_fund and applies the enter_from_right and
 * exit_to_left transition as the activity opens.
 */
package com.mobile.chito_paisa.featureProduct.loadfund

import android.os.Bundle
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity

class LoadFundActivity : SessionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_load_fund)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }
}
