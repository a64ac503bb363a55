/*
 * Hosts the withdraw layout under the session-aware base activity and slides it in from the right
 * on open.
 */
package com.mobile.chito_paisa.featureProduct.withdraw

import android.os.Bundle
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity

class WithdrawActivity : SessionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }
}
