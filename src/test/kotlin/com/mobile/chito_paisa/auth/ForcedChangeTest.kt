/*
 * Signs in as an account the server flags for changes and drives the forced-change screens that
 * AuthActivity hosts. screenIs finds the navigation host's current fragment and checks its type
 * and that it is resumed, and await polls that check through AppHost.waitFor. The first test
 * changes the password, then the MPIN, returning to the menu each time, and then signs in with the
 * new password. The second test checks that a mismatched confirmation leaves the account as it
 * was.
 */
package com.mobile.chito_paisa.auth

import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.mobile.chito_paisa.AppTest
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.shows
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.type
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.auth.forceful.ForcefulMenuFragment
import com.mobile.chito_paisa.auth.forceful.ForcefulPasswordFragment
import com.mobile.chito_paisa.auth.forceful.ForcefulPinFragment
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.host.AppHost

/** A user the server flags must change the password and the MPIN before using the wallet. */
class ForcedChangeTest : AppTest() {

    /**
     * A getter, so each read goes back to server.accounts; the !! fails the test if the account is
     * missing.
     */
    private val account get() = server.accounts["9800000003"]!!

    /**
     * True only when the primary navigation fragment under auth_host_fragment is of the type and
     * resumed. A null anywhere in the chain gives null, which == true turns into false, and a
     * fragment still arriving or leaving does not count.
     */
    private fun Activity.screenIs(type: Class<out Fragment>) =
        (this as FragmentActivity).supportFragmentManager.findFragmentById(R.id.auth_host_fragment)
            ?.childFragmentManager?.primaryNavigationFragment?.let { type.isInstance(it) && it.isResumed } == true

    /**
     * The fragment's simple name labels the wait in a timeout message.
     */
    private fun Activity.await(type: Class<out Fragment>) = AppHost.waitFor(type.simpleName) { screenIs(type) }

    private fun signInWithTheTemporaryPassword(): Activity {
        val screen = startReturning()
        screen.type(R.id.layout_emailET, "9800000003")
        screen.type(R.id.layout_passwordET, "Temp@1234")
        screen.click(R.id.btn)
        // This account lands on the forced-change menu instead of the dashboard.
        screen.await(ForcefulMenuFragment::class.java)
        return screen
    }

    @Test
    fun changeThePasswordAndThePinThenSignInWithTheNewPassword() {
        val screen = signInWithTheTemporaryPassword()

        // The menu offers both changes before either has been done.
        assertTrue(screen.shows("Change password") && screen.shows("Change MPIN"))
        screen.click(R.id.change_password)
        screen.await(ForcefulPasswordFragment::class.java)
        // The current password came from the sign-in, so its field stays hidden.
        assertFalse(screen.findViewById<View>(R.id.layout_oldPasswordET).isShown)
        screen.type(R.id.layout_newPasswordET, "Fresh@2024")
        screen.type(R.id.layout_confirmPasswordET, "Fresh@2024")
        screen.click(R.id.saveChangeBtn)
        // A save returns to the menu, where the password's mark is then checked.
        screen.await(ForcefulMenuFragment::class.java)
        // the password's mark shows, tinted as done
        val mark = screen.findViewById<ImageView>(R.id.img_success_password)
        // width > 0 means the mark was laid out. The filter must equal a new SRC_IN filter with
        // color_primary, so another colour or mode fails.
        assertTrue(mark.width > 0 && mark.drawable != null && mark.colorFilter == PorterDuffColorFilter(screen.getColor(R.color.color_primary), PorterDuff.Mode.SRC_IN))

        screen.click(R.id.change_pin)
        screen.await(ForcefulPinFragment::class.java)
        screen.type(R.id.layout_newPin, "4321")
        screen.type(R.id.layout_confrimPin, "4321")
        screen.click(R.id.saveChangeBtn)
        screen.await(ForcefulMenuFragment::class.java)
        // After both saves neither flag may still be set on the server account.
        assertFalse(account.changePassword || account.changeMpin)

        screen.click(R.id.login)
        // Tapping login starts a new AuthActivity, and the sign-in below runs on it.
        val login = AppHost.followStartedActivity()!!
        assertTrue(login is AuthActivity)
        login.type(R.id.layout_emailET, "9800000003")
        login.type(R.id.layout_passwordET, "Fresh@2024")
        login.click(R.id.btn)
        AppHost.awaitStart(DashboardActivity::class.java)
        // The MPIN saved on the forced screen is the one the server keeps.
        assertEquals("4321", account.mpin)
    }

    @Test
    fun mismatchedNewPasswordsAreRefused() {
        val screen = signInWithTheTemporaryPassword()
        screen.click(R.id.change_password)
        screen.await(ForcefulPasswordFragment::class.java)
        screen.type(R.id.layout_newPasswordET, "Fresh@2024")
        screen.type(R.id.layout_confirmPasswordET, "Fresh@2025")
        screen.click(R.id.saveChangeBtn)
        // A fixed wait, because the test then checks that nothing moved on.
        AppHost.pass(500)

        assertTrue(screen.shows("Confirm password did not match"))
        // The refusal keeps the user on the password screen.
        assertTrue(screen.screenIs(ForcefulPasswordFragment::class.java))
        // The server keeps the temporary password and the change flag, since the mismatch was
        // refused.
        assertEquals("Temp@1234", account.password)
        assertTrue(account.changePassword)
    }
}
