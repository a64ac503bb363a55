package com.mobile.chito_paisa.settings

import com.mobile.chito_paisa.base.SessionActivity

/**
 * Host of the account settings screens, opened from the profile's "Account Settings".
 */
class SettingsActivity : SessionActivity()
