/*
 * Inflates the television layout inside a SessionActivity and plays a slide-in-from-right,
 * exit-to-left transition as the screen opens.
 */
package com.mobile.chito_paisa.services.service.television

import android.os.Bundle
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity

class TelevisionActivity : SessionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_television)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

}
