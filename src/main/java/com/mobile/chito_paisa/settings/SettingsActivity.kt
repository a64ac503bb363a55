package com.mobile.chito_paisa.settings

import android.os.Bundle
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity

/**
 * Hosts the account settings graph (settings_navigation): SettingsFragment and the password, PIN
 * and device screens it opens.
 */
class SettingsActivity : SessionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
    }
}
