/*
 * Checks that the profile shows the signed-in user's name, number and email, then replaces the
 * picture. That takes the camera permission, a tap on the icon, a generated 1200 by 900 photo
 * through the cropper, and the started upload services. It then waits in turn for the server's
 * image record, the URL kept in UserSession and the icon's new bitmap, checking the single
 * notification and the uploaded image's size along the way.
 */
package com.mobile.chito_paisa.account

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.ProfileImageView
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.shows
import moc.spn.sbil.lellaw.session.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.host.AppHost

class ProfileTest : AccountTest() {

    @Test
    fun showsTheUsersDetailsAndChangesThePicture() {
        val profile = openProfile()
        assertTrue(profile.shows("Sita Sharma") && profile.shows("9800000001") && profile.shows("sita@example.com"))

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        profile.click(R.id.profileIcon)
        profile.runStartedForResult { cropper -> cropper.pickPicture(photo(1200, 900)) }
        runStartedServices()
        // image stays null until the upload service has sent the photo, so the test polls on it.
        AppHost.waitFor("the upload") { server.accounts["9800000001"]!!.image != null }

        val url = server.accounts["9800000001"]!!.image
        // The session's copy of the address may update after the server's, so it is waited for
        // separately.
        AppHost.waitFor("the new address kept") { UserSession(app).userImageUrl == url }
        val notices = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(listOf("Image Uploaded."), notices.map { it.extras.getString(Notification.EXTRA_TITLE) })
        val uploaded = server.image(url)!!.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // Scaling 1200 by 900 down to 800 by 600 multiplies both sides by 2/3, which keeps the 4:3
        // ratio.
        assertEquals(800 to 600, uploaded.width to uploaded.height) // no crop asked: the whole photo, scaled down
        val icon = profile.findViewById<ProfileImageView>(R.id.profileIcon)
        // The photo shows in the icon: 4:3, the yellow disc in its middle.
        AppHost.waitFor("the new picture") { (icon.drawable as? BitmapDrawable)?.bitmap?.let { it.width * 3 == it.height * 4 } == true }
        // The pixel is read at half the drawable's intrinsic size. The thresholds, rather than one
        // exact colour, leave room for the resampling.
        val shown = (icon.drawable as BitmapDrawable).bitmap.getPixel(icon.drawable.intrinsicWidth / 2, icon.drawable.intrinsicHeight / 2)
        assertTrue(Color.red(shown) > 200 && Color.green(shown) > 200 && Color.blue(shown) < 80)
    }
}
