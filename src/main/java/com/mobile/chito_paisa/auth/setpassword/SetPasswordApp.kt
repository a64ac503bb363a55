/*
 * Holds the fragment shared by the reset and sign-up flows; each flow supplies its own password
 * request and next screen.
 */
package com.mobile.chito_paisa.auth.setpassword

import com.mobile.chito_paisa.auth.frags.SetPasswordFragment

abstract class SetPasswordApp protected constructor(val fragment: SetPasswordFragment) {
    abstract fun setPassword(
        id: String,
        newPassword: String,
        confirmPassword: String
    )

    abstract fun navigate()
}
