/*
 * Lets the user capture, crop and upload a selfie plus the front and, for Citizenship or Passport,
 * the back of an identity document, then submits the session's KYC data. A tap on the selfie frame
 * or a document cell records the target view, checks camera permission and opens the cropper.
 * onActivityResult scales and saves the crop, and the Uri-based uploadImage shows it and posts the
 * String-based upload. Three upload flags, cleared when an upload starts and set when it finishes
 * or when an earlier image is prefilled, decide whether the submit button is enabled.
 */
package com.mobile.chito_paisa.kyc

import android.Manifest
import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.adapters.UploaderRecycler
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.appServices.ImageUploadService
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.commonFragments.SuccessFragment
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.utils.ImageUploader
import com.mobile.chito_paisa.utils.ImageUtils
import com.mobile.chito_paisa.utils.OnPositionClickListener

import java.util.ArrayList
import java.util.Locale

import moc.spn.sbil.lellaw.kyc.KYCViewModel
import moc.spn.sbil.lellaw.kyc.model.KYCModel
import moc.spn.sbil.lellaw.kyc.model.KycDetail
import moc.spn.sbil.lellaw.session.KYCSession
import moc.spn.sbil.lellaw.session.UserSession

class KycDocFragment : BaseFragment() {

    /**
     * Assigned in onAttach; every method here reads it, so none of them may run before the
     * fragment is attached.
     */
    private lateinit var kycActivity: KycActivity
    lateinit var kycSession: KYCSession
    lateinit var uploadDocuments: RecyclerView
    lateinit var layoutSelfie: FrameLayout
    var uploadingParentView: View? = null
    /**
     * Size of the last tapped document cell, captured in the click handler before the cropper
     * opens.
     */
    var documentHolderHeight = 0
    var documentHolderWidth = 0
    /**
     * Adapter position of the tapped item; the selfie frame also sets 0, the same value as the
     * front cell.
     */
    var childPosition: Int? = null
    /**
     * Becomes false when the stored KYC state, lowercased, equals "rejected".
     */
    private var checkValidation = true
    private val TAG = "KycDocFragment"
    private val CAMERA_REQUEST = 99
    /**
     * Each flag turns true when ImageUploadService reports result 1 or an existing image is
     * prefilled; handleSubmitButton needs all three to be true.
     */
    var uploadedBackUrl = false
    var uploadedFrontUrl = false
    var uploadedPPImage = false
    private lateinit var btn_kyc_doc: Button

    private lateinit var kycViewModel: KYCViewModel

    /**
     * Hold a local Uri string or a prefilled server value; handleOnKYCSubmit only checks them for
     * emptiness.
     */
    var selectedPPImage: String = ""
    var selectedFrontUrl: String = ""
    var selectedBackUrl: String = ""
    var docType: String = ""
    /**
     * Target image holder and its parent, set before the cropper starts and read with !! when the
     * crop result arrives.
     */
    var uploadingImageView: ImageView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The doc_type argument must be present, because !! throws if it is missing; with no
            // arguments bundle at all, docType stays empty and is treated as a single-sided
            // document.
            docType = it.getString("doc_type")!!
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both checks assign the same host; if it isn't a KycActivity, kycActivity stays unset and
        // its first use throws.
        if (context is KycActivity) {
            kycActivity = (context as KycActivity?)!!
        }
        if (activity is KycActivity) {
            kycActivity = (activity as KycActivity?)!!

        }
    }

    /**
     * Prefills images saved earlier; the 10 ms delay lets the grid lay out its cells, since
     * findViewByPosition with !! throws if a cell isn't attached yet.
     */
    private fun onDataReceived(data: KycDetail.Data?) {
        data ?: return
        Handler(Looper.getMainLooper()).postDelayed({
            if (docType == "Citizenship" || docType.equals("Passport", true)) {
                hasFrontImage(data)
                if (data.id_back_image != null) {
                    val parent = uploadDocuments.layoutManager?.findViewByPosition(1)!!
                    selectedBackUrl = data.id_back_image!!
                    uploadedBackUrl = true
                    showUploadedImage(data.id_back_image!!, parent)
                }
            } else {
                hasFrontImage(data)
                // Single-sided documents have no back image, so the back flag is marked done here.
                uploadedBackUrl = true
            }
            // Recomputes the button once the prefilled flags are set.
            handleSubmitButton()
        }, 10)

    }


    /**
     * Loads the prefilled selfie into the selfie frame and the front image into grid cell 0,
     * marking each one as uploaded.
     */
    private fun hasFrontImage(data: KycDetail.Data) {
        if (data.user_pp_image != null) {
            selectedPPImage = data.user_pp_image!!
            uploadedPPImage = true
            showUploadedImage(data.user_pp_image!!, layoutSelfie)
        }
        if (data.id_front_image != null) {
            val parent = uploadDocuments.layoutManager?.findViewByPosition(0)!!
            selectedFrontUrl = data.id_front_image!!
            uploadedFrontUrl = true
            showUploadedImage(data.id_front_image!!, parent)
        }
    }

    /**
     * Position 0 is always "Front side" and position 1 "Back side" when requested; the upload code
     * identifies the target by these positions.
     */
    private fun documentRecyclerItems(isBackNeeded: Boolean): ArrayList<ImageUploader.UploaderData> {
        return ArrayList<ImageUploader.UploaderData>().apply {
            val image: Drawable? = AppCompatResources.getDrawable(kycActivity, R.drawable.photo_placeholder)
            add(ImageUploader.UploaderData(image, "Front side"))
            if (isBackNeeded) {
                val image: Drawable? = AppCompatResources.getDrawable(kycActivity, R.drawable.photo_placeholder)
                add(ImageUploader.UploaderData(image, "Back side"))
            }
        }
    }

    private fun showUploadedImage(userImage: String, parent: View) {
        // Glide skips both the memory and the disk cache, so a new image stored at the same URL is
        // fetched again; if the parent has no image_holder, nothing loads.
        parent.findViewById<ImageView>(R.id.image_holder)?.let { imageView ->
            Glide.with(kycActivity)
                .load(userImage)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .into(imageView)
        }
    }

    /**
     * With permission already granted the cropper opens at once; otherwise the request result
     * arrives in onRequestPermissionsResult under CAMERA_REQUEST.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                kycActivity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startCropping()
        } else {
            this.requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        kycActivity.setTitleKyc("All done!", 75)
        return inflater.inflate(R.layout.fragment_kyc_doc, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        kycSession = KYCSession(kycActivity)
        kycViewModel = kycActivity.kycViewModel
        btn_kyc_doc = view.findViewById(R.id.confirm)
        layoutSelfie = view.findViewById(R.id.layout_selfie)
        uploadDocuments = view.findViewById(R.id.upload_documents)

        // The snap helper is attached before the layout manager is set; it receives the manager as
        // an argument when it computes a snap.
        pagerSnaps().attachToRecyclerView(uploadDocuments)

        uploadDocuments.apply {
            clipToPadding = false
            // Two columns put the front and back cells side by side.
            layoutManager = GridLayoutManager(kycActivity, 2)

            val listOfImages = documentRecyclerItems(true)
            adapter = UploaderRecycler(kycActivity, listOfImages, object : OnPositionClickListener {
                override fun onClick(position: Int) {
                    // Records the tapped cell as the upload target so onActivityResult knows where
                    // the cropped image belongs; !! throws if the cell is off screen.
                    val documentThumbnail = this@apply.layoutManager?.findViewByPosition(position)!!
                    documentHolderHeight = documentThumbnail.height
                    documentHolderWidth = documentThumbnail.width
                    uploadingParentView = documentThumbnail
                    childPosition = position
                    uploadingImageView =
                        uploadingParentView!!.findViewById(R.id.image_holder)
                    requestCameraPermission()
                }
            })
        }
        checkValidation = UserSession(kycActivity).getKycState().toString()
            .lowercase(Locale.ROOT) != "rejected"

        btn_kyc_doc.setOnClickListener { handleOnKYCSubmit() }
        // The selfie frame itself becomes the target; uploadImage recognises it by reference
        // equality with layoutSelfie.
        layoutSelfie.setOnClickListener {
            uploadingParentView = it
            childPosition = 0
            uploadingImageView = uploadingParentView!!.findViewById(R.id.image_holder)
            requestCameraPermission()
        }

        val adapter = uploadDocuments.adapter as UploaderRecycler
        // Citizenship and Passport keep both cells; for other types the back cell is dropped after
        // the same 10 ms layout delay, and selectedBackUrl is filled so it is not empty.
        if (docType.equals("Citizenship", true) || docType.equals("Passport", true)) {
            adapter.updatePages(documentRecyclerItems(true))
        } else {
            Handler(Looper.getMainLooper()).postDelayed({
                uploadingParentView = uploadDocuments.layoutManager?.findViewByPosition(0)!!
                selectedBackUrl = "not required"
                adapter.updatePages(documentRecyclerItems(false))
            }, 10)

        }

        // On a fresh screen all three flags are false, so the button starts disabled.
        handleSubmitButton()

        // When fromNotFilled is false, earlier images are prefilled; otherwise single-sided
        // documents get the back flag directly, because onDataReceived won't run.
        if (!kycActivity.fromNotFilled) {
            onDataReceived(kycActivity.data)
        } else if (docType != "Citizenship" && !docType.equals("Passport", true)) {
            uploadedBackUrl = true
        }
    }

    /**
     * Checks front, then back (Citizenship or Passport only), then selfie, and the first missing
     * image stops submission with a toast.
     */
    private fun handleOnKYCSubmit() {
        if (selectedFrontUrl.isEmpty()) {
            Toast.makeText(kycActivity, "Front Image is required", Toast.LENGTH_SHORT).show()
            return
        }

        if ((docType.equals("Citizenship", true) || docType.equals("Passport", true)) && selectedBackUrl.isEmpty()) {
            Toast.makeText(kycActivity, "Back Image is required", Toast.LENGTH_SHORT).show()
            return
        }
        if (selectedPPImage.isEmpty()) {
            Toast.makeText(kycActivity, "PP Image is required", Toast.LENGTH_SHORT).show()
            return
        }

        showProgress()
        // The session's kycData gets the login mobile number and country before sending; the !!
        // throws if the session holds no data.
        val kycData = kycSession.kycData

        kycData?.apply {
            user_login_id = UserSession(kycActivity).getMobileNo()
            country = "Nepal"
        }


        kycViewModel.doKyc(kycData!!, object : ApiResponse<KYCModel>(kycActivity) {
            override fun onSuccess(model: KYCModel) {
                // On success the stored state is updated and a SuccessFragment dialog is shown; an
                // unsuccessful model only dismisses the progress.
                if (model.isSuccessful()) {
                    dismissProgress()
                    updateKycState()
                    SuccessFragment.newInstance(
                        "Successfully Submitted",
                        "Your KYC has been submitted successfully.",
                        R.drawable.ic_success, "Successfully Submitted"
                    ).show(this@KycDocFragment.childFragmentManager, "teatew")
                } else dismissProgress()
            }

            override fun onError(throwable: Throwable) {
                dismissProgress()
                showAlert(throwable.localizedMessage)
            }
        })

    }

    /**
     * Stores "p" under KEY_KYC in UserSession after a successful submission.
     */
    internal fun updateKycState() {
        UserSession(kycActivity).putString(
            "KEY_KYC",
            "p"
        )
    }

    /**
     * Shows the cropped Uri right away, then finds out which slot it belongs to by comparing the
     * stored target view with the selfie frame and grid cells 0 and 1.
     */
    private fun uploadImage(imagePath: Uri, childView: ImageView, parent: View) {
        parent.findViewById<ImageView>(R.id.image_holder).also { imageview ->
            imageview.setImageURI(imagePath)
        }

        if (uploadingParentView == layoutSelfie) {
            selectedPPImage = imagePath.toString()
            // The upload is posted to the main looper with the Uri's path; 33, 100 and 130 are the
            // ids passed to the service for the selfie, front and back uploads.
            Handler(Looper.getMainLooper()).post {
                uploadImage(
                    imagePath.getPath().toString(),
                    "KycUserImage",
                    "Profile Image",
                    "Image upload Notification",
                    33
                )
            }
        } else {
            // The !! throws if cell 0 is not attached; a target that matches none of the three
            // slots only changes the preview.
            if (uploadingParentView == uploadDocuments.layoutManager?.findViewByPosition(0)!!) {
                selectedFrontUrl = imagePath.toString()
                Handler(Looper.getMainLooper()).post {
                    uploadImage(
                        imagePath.getPath().toString(),
                        "KycDocumentFront",
                        "Image being upload",
                        "Document front Image",
                        100
                    )
                }
            } else if (uploadingParentView == uploadDocuments.layoutManager?.findViewByPosition(1)!!) {
                selectedBackUrl = imagePath.toString()
                Handler(Looper.getMainLooper()).post {
                    uploadImage(
                        imagePath.getPath().toString(),
                        "KycDocumentBack",
                        "Image being upload",
                        "Document back Image",
                        130
                    )
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CAMERA_REQUEST comes back from the app settings screen opened by askPermission, and the
        // cropper is reopened whatever the permission state is.
        if (requestCode == CAMERA_REQUEST)// For reopen the documents picker
            startCropping()
        // A result without an Intent, as from the settings screen, ends handling here.
        if (data != null) {
            when (requestCode) {
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    val result = CropImage.getActivityResult(data)
                    when (resultCode) {
                        RESULT_OK -> {
                            val resultUri = result?.uri
                            try {
                                // Loads the cropped bitmap, scales it down and saves it under a
                                // name built from the current milliseconds, so each crop gets its
                                // own file.
                                var bitmap = MediaStore.Images.Media.getBitmap(
                                    kycActivity.contentResolver,
                                    resultUri
                                )
                                bitmap = ImageUtils.scaleDownLargeBitmap(bitmap)


                                val convertedUri = ImageUtils.saveBitmapAndGetUri(
                                    kycActivity,
                                    bitmap,
                                    "image_${System.currentTimeMillis()}.jpeg"
                                )
                                // If saving fails, the target keeps the preview it had before.
                                if (convertedUri == null) {
                                    Toast.makeText(
                                        kycActivity,
                                        "Error saving image",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return
                                }
                                // Uses the target recorded before the cropper opened; the !!
                                // throws if none was set.
                                uploadImage(
                                    convertedUri,
                                    uploadingImageView!!,
                                    uploadingParentView!!
                                )
                            } catch (e: Exception) {
                                // Any failure while loading, scaling or saving is shown as a
                                // toast, and nothing is uploaded.
                                e.printStackTrace()
                                Toast.makeText(
                                    kycActivity,
                                    "" + e.localizedMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                        }

                        CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> {
                            // The cropper's own error message is shown to the user.
                            Toast.makeText(kycActivity, result?.error?.message, Toast.LENGTH_SHORT).show()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only CAMERA is requested, so only the first grant result is checked; a denial goes to
        // askPermission.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCropping()
        } else {
            askPermission()
        }
    }

    private fun askPermission() {
        // When a rationale may still be shown, the dialog requests the permission again; otherwise
        // it opens the app settings with CAMERA_REQUEST, so returning from settings reopens the
        // cropper through onActivityResult.
        if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
            //show dialog again
            AlertDialog.Builder(kycActivity)
                .setTitle("Permission Required")
                .setMessage("Allow camera Permission to change profile picture")
                .setPositiveButton("Allow") { _, _ ->
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST)
                }
                .setNegativeButton("Cancel") { _, i ->
                    startCropping()
                }
                .show()
        } else {
            AlertDialog.Builder(kycActivity)
                .setTitle("Permission Required")
                .setMessage("This app requires access to Camera to proceed. Would you like to open setting and grant permission?")
                .setPositiveButton("Open Settings") { _, _ ->
                    val intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri = Uri.fromParts("package", kycActivity.packageName, null)
                    intent.data = uri
                    // Started from the fragment so the result comes back to this onActivityResult.
                    startActivityForResult(intent, CAMERA_REQUEST)
                }
                .setNegativeButton("Cancel") { _, i ->
                    startCropping()
                }
                .show()
        }
    }

    private fun startCropping() {
        // Starting the cropper with this fragment sends the crop result to onActivityResult under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity()
            .setGuidelines(CropImageView.Guidelines.ON)
            .setAllowFlipping(false)
            .setCropMenuCropButtonIcon(R.drawable.ic_check_green)
            .start(kycActivity, this)

    }

    /**
     * Clears the matching flag and disables submit before uploading, so a submit can't happen
     * mid-upload; id, subTitle and channelID go straight to ImageUploadService.
     */
    private fun uploadImage(
        image_path: String,
        functionName: String,
        subTitle: String,
        channelID: String,
        id: Int
    ) {
        when (functionName) {
            "KycUserImage" -> {
                uploadedPPImage = false
                btn_kyc_doc.isEnabled = false
            }

            "KycDocumentFront" -> {
                uploadedFrontUrl = false
                btn_kyc_doc.isEnabled = false
            }

            "KycDocumentBack" -> {
                uploadedBackUrl = false
                btn_kyc_doc.isEnabled = false
            }
        }


        ImageUploadService.uploadImage(
            activity,
            functionName,
            image_path,
            id,
            subTitle,
            channelID
        ) { resultCode ->
            when (resultCode) {
                // Only result code 1 sets the flag again; any other code leaves it false and
                // submit disabled until a new upload of that slot succeeds.
                1 -> {
                    when (functionName) {
                        "KycUserImage" -> {
                            uploadedPPImage = true
                            handleSubmitButton()
                        }

                        "KycDocumentFront" -> {
                            uploadedFrontUrl = true
                            handleSubmitButton()
                        }

                        "KycDocumentBack" -> {
                            uploadedBackUrl = true
                            handleSubmitButton()
                        }
                    }
                }
            }

        }
    }

    /**
     * For example, with the selfie and front uploaded but the back still uploading, this gives
     * false.
     */
    private fun handleSubmitButton() {
        btn_kyc_doc.isEnabled =
            uploadedFrontUrl && uploadedBackUrl && uploadedPPImage
    }

    /**
     * Snap helper that centres the target cell horizontally and leaves the vertical offset at
     * zero.
     */
    private fun pagerSnaps() = object : PagerSnapHelper() {
        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View
        ): IntArray? {
            // The GridLayoutManager set on the list is a LinearLayoutManager subclass, so this
            // cast holds for it.
            val recycleView = layoutManager as LinearLayoutManager?

            val pos = uploadDocuments.getChildAdapterPosition(targetView)
            // With a single child, the default PagerSnapHelper distance is used.
            if (uploadDocuments.childCount == 1) {
                return super.calculateDistanceToFinalSnap(recycleView!!, targetView)
            }

            // Offset that centres the target view horizontally in the list
            val centerPos =
                (targetView.left
                        + targetView.width / 2
                        - (uploadDocuments.width / 2))
            val left = 0
            val out = IntArray(2).apply {
                this.set(0, centerPos)
                this.set(1, left)
            }
            Log.d(
                "a",
                "calculateDistanceToFinalSnap: $centerPos"
            )
            return out
        }
    }
}
