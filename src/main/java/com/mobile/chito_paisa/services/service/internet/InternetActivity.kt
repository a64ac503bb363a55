/*
 * Shows a screen built from the activity_internet layout and replaces the default opening
 * transition with the app's own animations.
 */
package com.mobile.chito_paisa.services.service.internet

import android.os.Bundle
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity

class InternetActivity : SessionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_internet)
        // Called during onCreate, so these animations replace the default ones for the transition
        // into this screen.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }
}
