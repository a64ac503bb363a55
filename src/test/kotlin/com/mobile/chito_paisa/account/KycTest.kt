/*
 * Walks Ram's account (9800000002) through the multi-step KYC form: personal details, address,
 * document, then three photos, each sent by a started upload service. The helpers build on each
 * other in order. openDocumentStep reaches the document step and fillDocument submits it.
 * photograph answers the cropper and runs the upload services, and takeSelfie chains these as far
 * as the first photo. Results are checked on the stub server's account record and in UserSession.
 * The profile field keeps the profile activity so a test can return to it at the end.
 */
package com.mobile.chito_paisa.account

import android.Manifest
import android.app.Activity
import android.view.View
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.click
import com.mobile.chito_paisa.kyc.KycActivity
import com.mobile.chito_paisa.kyc.kycapprove.KycApprovedActivity
import com.mobile.chito_paisa.shows
import com.mobile.chito_paisa.type
import moc.spn.sbil.lellaw.session.UserSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stubs.host.AppHost

class KycTest : AccountTest() {

    /**
     * A getter rather than a stored value, so each read sees the server's current record after
     * uploads and submission.
     */
    private val ram get() = server.accounts["9800000002"]!!

    /**
     * Set by openDocumentStep. A test must have called that helper, directly or through
     * takeSelfie, before it reads this field.
     */
    private lateinit var profile: Activity

    /** Ram (KYC not filled) opens the KYC form from his profile and fills the personal and address steps. */
    private fun openDocumentStep(): Activity {
        profile = openProfile("9800000002")
        profile.tapRow("Fill KYC")
        val kyc = AppHost.launch(AppHost.awaitStart(KycActivity::class.java))
        // The form's choices load asynchronously, and the Male option appearing shows that the
        // personal step is ready.
        AppHost.waitFor("the form") { kyc.shows("Male") }
        kyc.type(R.id.layout_firstnameET, "Ram")
        kyc.type(R.id.layout_lastnameET, "Thapa")
        kyc.type(R.id.dobEt, "1988-06-02")
        kyc.tap("Male")
        kyc.type(R.id.layout_fathersnameET, "Shyam Thapa")
        kyc.type(R.id.layout_mothersnameET, "Gita Thapa")
        kyc.type(R.id.layout_grandfathersnameET, "Bir Thapa")
        kyc.choose(R.id.maritalET, "Single")
        kyc.choose(R.id.layout_occupationET, "Business")
        kyc.click(R.id.btn_kyc_form)

        // Fields appear in the screen text as a label followed by a bracketed value. Province: []
        // means the address step is showing and its province is still empty.
        AppHost.waitFor("the address step") { kyc.shows("Province: []") }
        kyc.pick(R.id.layout_provinceET, "Bagmati")
        kyc.pick(R.id.layout_districtET, "Lalitpur")
        kyc.pick(R.id.layout_municipalityET, "Lalitpur Metropolitan City")
        kyc.type(R.id.layout_wardET, "5")
        kyc.type(R.id.layout_streetET, "Jawalakhel")
        // Ticking this makes the temporary address follow the permanent one; the submitted
        // temporary fields later equal the permanent values typed here.
        kyc.tap("Temporary address is the same")
        kyc.click(R.id.btn_kyc_address)
        AppHost.waitFor("the document step") { kyc.shows("ID number: []") }
        return kyc
    }

    private fun Activity.fillDocument(number: String) {
        choose(R.id.layout_id_typeET, "Citizenship")
        type(R.id.layout_id_numberET, number)
        pick(R.id.layout_issueFromDate, "Lalitpur")
        type(R.id.issueToDate, "2010-03-15")
        click(R.id.btn_kyc_document)
    }

    /** Camera or gallery, the cropper, then the upload service sends it. */
    private fun Activity.photograph(width: Int, height: Int) {
        // The lambda answers the started cropper with a generated photo of the given size.
        // runStartedServices then runs the upload the app started for it.
        runStartedForResult { cropper -> cropper.pickPicture(photo(width, height)) }
        runStartedServices()
    }

    /** Ram fills the document step, reaches the photos and takes his own. */
    private fun takeSelfie(): Activity {
        val kyc = openDocumentStep()
        kyc.fillDocument("25-01-70-04567")
        AppHost.waitFor("the photo step") { kyc.shows("Your photo") }
        // The camera permission is granted before the tap, so the selfie flow is not held up by a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        kyc.click(R.id.layout_selfie)
        kyc.photograph(600, 800)
        return kyc
    }

    @Test
    fun fillAndSubmitKycMakesItPending() {
        val kyc = takeSelfie()
        // Each upload is polled for on the server before the next side is taken, so the three
        // uploads here happen one at a time.
        AppHost.waitFor("the photo kept") { "KycUserImage" in ram.kycImages }
        kyc.tapRow("Front side")
        kyc.photograph(1200, 800)
        AppHost.waitFor("the front kept") { "KycDocumentFront" in ram.kycImages }
        kyc.tapRow("Back side")
        kyc.photograph(1200, 800)
        AppHost.waitFor("the back kept") { "KycDocumentBack" in ram.kycImages }
        // A copy of the stored images is kept so the submitted fields can be compared with exactly
        // what was uploaded.
        val pictures = ram.kycImages.toMap()

        kyc.click(R.id.confirm)
        AppHost.waitFor("the success message") { kyc.shows("Your KYC has been submitted successfully.") }
        // Submission moves the record's status from N, the value the refusal test expects to stay,
        // to P.
        assertEquals("P", ram.kyc)
        val submitted = ram.kycDetails!!
        // The two lists pair up by position: each expected value is read from the field name at
        // the same index. Reordering one list without the other breaks the test.
        assertEquals(
            listOf("Ram Thapa", "Male", "Single", "Business", "Shyam Thapa", "Bir Thapa", "Lalitpur", "Lalitpur Metropolitan City", "5",
                "Jawalakhel", "Citizenship", "25-01-70-04567", "Lalitpur"),
            listOf("full_name", "gender", "marital_status", "occupation", "fathers_name", "grand_fathers_name", "permanent_district_name",
                "temporary_local_body_name", "permanent_ward_no", "temporary_address", "id_type", "id_no",
                "identification_issued_place_name").map { submitted[it].asString },
        )
        // The submission must name the exact image the server kept for each of the three slots.
        assertEquals(listOf(pictures["KycUserImage"], pictures["KycDocumentFront"], pictures["KycDocumentBack"]),
            listOf("user_pp_image", "id_front_image", "id_back_image").map { submitted[it].asString })
        assertEquals("Pending", UserSession(app).kycState.toString())

        // Back on the profile, the KYC row shows it pending and opens what was submitted.
        clickInDialog(R.id.btn_success)
        // The profile row's label now carries the pending status, and tapping it opens the
        // read-only KYC view.
        profile.tapRow("KYC (Pending)")
        val view = AppHost.launch(AppHost.awaitStart(KycApprovedActivity::class.java))
        AppHost.waitFor("the submitted KYC") { view.shows("Ram Thapa") }
        assertTrue(view.shows("25-01-70-04567") && view.shows("Jawalakhel") && view.shows("Lalitpur Metropolitan City"))
    }

    @Test
    fun bothSidesTakenBeforeEitherUploadEndsAreBothKept() {
        val kyc = takeSelfie()
        kyc.tapRow("Front side")
        // The front photo is answered, but its upload service is not run yet. Both sides' uploads
        // are therefore pending together when photograph runs the services below.
        kyc.runStartedForResult { cropper -> cropper.pickPicture(photo(1200, 800)) }
        kyc.tapRow("Back side")
        kyc.photograph(1200, 800) // both sides' uploads run now
        // Both keys present and the confirm button enabled show that the second upload neither
        // replaced nor dropped the first.
        AppHost.waitFor("both sides kept and the submit enabled") {
            "KycDocumentFront" in ram.kycImages && "KycDocumentBack" in ram.kycImages && kyc.findViewById<View>(R.id.confirm).isEnabled
        }
        val pictures = ram.kycImages.toMap()
        kyc.click(R.id.confirm)
        AppHost.waitFor("the success message") { kyc.shows("Your KYC has been submitted successfully.") }
        assertEquals(listOf(pictures["KycDocumentFront"], pictures["KycDocumentBack"]),
            listOf("id_front_image", "id_back_image").map { ram.kycDetails!![it].asString })
    }

    @Test
    fun anIdNumberAnotherWalletUsesIsRefused() {
        val kyc = openDocumentStep()
        // This number is already on the other account's KYC, so the server refuses the document
        // step.
        kyc.fillDocument("27-01-75-01234") // Sita's citizenship
        AppHost.waitFor("the server's message") { kyc.shows("This document is already used for another wallet's KYC") }
        // The refused number stays in the field, so the form is not cleared by the refusal.
        assertTrue(kyc.shows("ID number: [27-01-75-01234]"))
        assertEquals("N", ram.kyc)
        // Nothing is stored: the status stays N and no details are saved.
        assertNull(ram.kycDetails)
    }
}
