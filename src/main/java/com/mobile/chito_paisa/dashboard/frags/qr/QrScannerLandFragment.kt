/*
 * Runs a live camera QR scanner on one page of a ViewFlipper and shows the signed-in user's own QR
 * image, name and number on the other. Scanned text comes either from the camera through
 * resultHandler or from a gallery image that is cropped and then decoded with ZXing in
 * onActivityResult. Both sources end in getDetail, which asks QrViewModel to resolve the code and
 * then opens either a merchant payment screen or a customer transfer screen. Camera start and stop
 * are queued as Runnables on one main-thread handler, and the camera and storage permission flows
 * share onRequestPermissionsResult, told apart by request codes 2 and 100.
 */
package com.mobile.chito_paisa.dashboard.frags.qr

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ViewFlipper
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImage
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.customview.Orientation
import com.mobile.chito_paisa.customview.ScanCustomView
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.featureProduct.transaction.SendRequestActivity
import com.mobile.chito_paisa.featureProduct.transaction.TransactionType
import com.mobile.chito_paisa.qrPayment.QrPaymentActivity
import com.mobile.chito_paisa.utils.ImageUtils
import java.io.FileNotFoundException
import me.dm7.barcodescanner.zxing.ZXingScannerView
import moc.spn.sbil.lellaw.qr.QrViewModel
import moc.spn.sbil.lellaw.qr.model.QrResponse
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.utils.ModelProvider

class QrScannerLandFragment : BaseFragment() {

    companion object {

    }

    private val TAG = "QrScannerLandFragment"

    private lateinit var activity: DashboardActivity
    /**
     * The host must be a DashboardActivity: if it is not, the lateinit activity field stays unset,
     * and later reads in setProfileQR, requestCameraPermission, getDetail and onBackPressed throw.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardActivity) {
            activity = context
        }
        if (getActivity() is DashboardActivity) {
            activity = getActivity() as DashboardActivity
        }
    }

    private lateinit var viewModel: QrViewModel
    private lateinit var custom_scan: ScanCustomView
    private lateinit var custom_scan_view: ScanCustomView
    private lateinit var viewFlipper: ViewFlipper
    private lateinit var flash: LinearLayout
    private lateinit var flash_icon: AppCompatImageView
    private lateinit var flash_text: AppCompatTextView
    private lateinit var gallery: LinearLayout
    private lateinit var image_qr: AppCompatImageView
    private lateinit var username: AppCompatTextView
    private lateinit var number: AppCompatTextView
    private var userSession: UserSession? = null
    /**
     * Holds the torch state that the flash button toggles. It starts false, which matches the
     * initial "Flash On" label set in onViewCreated.
     */
    private var isFlashOn = false
    lateinit var scanner_view: ZXingScannerView
    private lateinit var mLayout: ConstraintLayout

    /**
     * Request code for the camera permission, checked in onRequestPermissionsResult next to
     * PICK_GALLERY (100).
     */
    private val PERMISSION_REQUEST_CAMERA = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_qr_scan_land, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ModelProvider.get(this, QrViewModel::class.java)
        custom_scan = view.findViewById(R.id.custom_scan)
        custom_scan_view = view.findViewById(R.id.custom_scan_view)
        viewFlipper = view.findViewById(R.id.viewFlipper)
        username = view.findViewById(R.id.username)
        number = view.findViewById(R.id.number)

        scanner_view = view.findViewById(R.id.scanner_view)
        flash_icon = view.findViewById(R.id.flash_icon)
        flash_text = view.findViewById(R.id.flash_text)
        flash = view.findViewById(R.id.flash)
        gallery = view.findViewById(R.id.gallery)
        image_qr = view.findViewById(R.id.image_qr)
        mLayout = view.findViewById(R.id.mLayout)

        // Each ScanCustomView's icon switches the flipper to the other page. custom_scan moves to
        // child 1 entering from the right, and custom_scan_view returns to child 0 with the
        // mirrored animations.
        custom_scan_view.setOrientation(Orientation.LEFT)
        custom_scan.setOrientation(Orientation.RIGHT)
        custom_scan.onIconClicked = {
            viewFlipper.setInAnimation(requireContext(), R.anim.enter_from_right)
            viewFlipper.setOutAnimation(requireContext(), R.anim.exit_to_left)
            viewFlipper.displayedChild = 1
        }

        custom_scan_view.onIconClicked = {
            viewFlipper.setInAnimation(requireContext(), R.anim.enter_from_left)
            viewFlipper.setOutAnimation(requireContext(), R.anim.exit_to_right)
            viewFlipper.displayedChild = 0
        }

        // The label and icon name the action the button will perform, not the current state, so
        // with the torch off they read "Flash On".
        flash_icon.setImageDrawable(resources.getDrawable(R.drawable.ic_flash_on))
        flash_text.text = "Flash On"

        // The scanner's flash is set first, then the label flips to the opposite action and
        // isFlashOn records the new state.
        flash.setOnClickListener {
            if (!isFlashOn) {
                flashON()
                flash_icon.setImageDrawable(resources.getDrawable(R.drawable.ic_flash_off))
                flash_text.text = "Flash Off"
                isFlashOn = true
            } else {
                flashOFF()
                flash_icon.setImageDrawable(resources.getDrawable(R.drawable.ic_flash_on))
                flash_text.text = "Flash On"
                isFlashOn = false
            }
        }

        gallery.setOnClickListener {
            //gallery opener
            checkAndStartGallery()
        }

        // Removing before posting keeps at most one pending startCamera, so the repost in onResume
        // replaces this one if it has not run yet.
        handler.removeCallbacks(startCamera)
        handler.post(startCamera)

        // The fields are filled once from the session, then the listener is registered so that
        // later preference changes refill them.
        userSession = UserSession(context)
        username.text = userSession!!.userName
        number.text = userSession!!.mobileNo
        setProfileQR(userSession!!.userQrImagePath)
        userSession!!.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * A null or empty url leaves image_qr unchanged. Any exception thrown while setting up Glide
     * is printed and swallowed, so the previous image stays.
     */
    private fun setProfileQR(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Glide.with(activity).load(url).into(image_qr)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Reacts only to the key "KEY_LOGO", compared ignoring case; a null key compares unequal and
     * is ignored. The user's QR image, name and number are all refreshed together, and safe calls
     * mean a null session yields null text.
     */
    private val listener =
        SharedPreferences.OnSharedPreferenceChangeListener { s, key ->
            if (key.equals("KEY_LOGO", ignoreCase = true)) {
                setProfileQR(userSession?.userQrImagePath)
                username.text = userSession?.userName
                number.text = userSession?.mobileNo
            }
        }

    /**
     * The camera is restarted on every resume, which pairs with onStop posting stopCamera.
     */
    override fun onResume() {
        super.onResume()
        showCameraPreview()
    }

    /**
     * With permission granted, startCamera is reposted on the handler; otherwise the permission
     * request flow starts, and the camera then starts from onRequestPermissionsResult.
     */
    private fun showCameraPreview() {
        val permissionCheck = ContextCompat.checkSelfPermission(
            requireContext(), android.Manifest.permission.CAMERA
        )
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            if (scanner_view != null) {
                handler.removeCallbacks(startCamera)
                handler.post(startCamera)
            }
        } else {
            requestCameraPermission()
        }
    }

    /**
     * When the system says a rationale should be shown, an indefinite Snackbar waits for OK before
     * asking; otherwise the request goes out at once. Because this uses the fragment's
     * requestPermissions, the answer comes back to this fragment's onRequestPermissionsResult.
     */
    private fun requestCameraPermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.CAMERA
            )
        ) {
            Snackbar.make(
                mLayout, R.string.camera_access_required, Snackbar.LENGTH_INDEFINITE
            ).setAction(R.string.ok) {
                // Request the permission
                requestPermissions(
                    arrayOf<String>(Manifest.permission.CAMERA), PERMISSION_REQUEST_CAMERA
                )
            }.show()
        } else {
            requestPermissions(
                arrayOf<String>(Manifest.permission.CAMERA), PERMISSION_REQUEST_CAMERA
            )
        }
    }

    /**
     * For the camera, exactly one granted result starts the camera. Any other outcome, including
     * an empty array from an interrupted request, shows a dialog that can open app settings. For
     * the gallery, every storage permission must be granted; a denial does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // Request for camera permission.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                handler.removeCallbacks(startCamera)
                handler.post(startCamera)
            } else {
                AlertDialog.Builder(context)
                    .setTitle("Camera permission request was denied")
                    .setMessage("Please open app settings and provide camera access")
                    .setPositiveButton("Open Settings") { dialogInterface, i ->
                        openSettings()
                    }.setNegativeButton("Cancel", null).show()
            }
        } else if (requestCode == PICK_GALLERY) {
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                startGallery()
            }
        }
    }

    /**
     * Opens this app's system details page, addressed with a "package:" URI built from the package
     * name.
     */
    private fun openSettings() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + requireContext().packageName)
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private val PICK_GALLERY = 100
    /**
     * On Android 11 (API 30) and above, the gallery opens without asking for storage permissions.
     * Below that, both read and write storage must be held, or they are requested under
     * PICK_GALLERY and the gallery opens from onRequestPermissionsResult once they are granted.
     */
    private fun checkAndStartGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startGallery()
        } else {
            if (!checkIfAlreadyHavePermission()) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    PICK_GALLERY
                )
            } else {
                startGallery()
            }
        }
    }

    /**
     * Returns true only when both storage permissions are granted.
     */
    private fun checkIfAlreadyHavePermission(): Boolean {
        val result: Int =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
        val result1: Int =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED
    }

    private fun startGallery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val intent = Intent(MediaStore.ACTION_PICK_IMAGES)
            pickSingleMediaLauncher.launch(intent)
        } else {
            val intent = Intent(Intent.ACTION_PICK)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            pickSingleMediaLauncher.launch(intent)
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, as the Activity Result API requires. A picked image is passed to the cropper
     * with this fragment as target, so the crop result arrives in onActivityResult under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE. Any result other than OK is only logged.
     */
    private val pickSingleMediaLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it: ActivityResult ->
            if (it.resultCode == Activity.RESULT_OK) {
                val data = it.data
                val uri = data?.data

                CropImage.activity(uri).start(activity, this)
            } else {
                Log.e("TAG", "The uri is null, probably the user cancelled the image selection process using the back button.")
            }
        }

    private fun flashON() {
        scanner_view.flash = true
    }

    private fun flashOFF() {
        scanner_view.flash = false
    }

    /**
     * Bound to the main looper, so camera start and stop run on the UI thread after the current
     * callback finishes.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The result handler is attached before the camera starts so that the first decoded frame is
     * delivered.
     */
    val startCamera = Runnable {
        scanner_view.setResultHandler(resultHandler)
        scanner_view.startCamera()
    }

    /**
     * After it delivers a result, the scanner pauses and stays paused until resumeCameraPreview is
     * called. Here that happens only for null text; otherwise scanning resumes from the alert
     * buttons in getDetail or restarts on the next onResume.
     */
    val resultHandler = object : ZXingScannerView.ResultHandler {
        override fun handleResult(rawResult: Result?) {
            val value = rawResult?.text
            Log.i(TAG, "handleResult: called")
            if (value != null) {
                Log.d("ContentValues", "getDetail scanned result : $value")
                getDetail(value)
            } else {
                scanner_view.resumeCameraPreview(this)
            }
        }
    }

    /**
     * Queued through the same handler as startCamera, so a start that is already queued runs
     * before this stop.
     */
    val stopCamera = Runnable { scanner_view.stopCamera() }

    override fun onStop() {
        super.onStop()
        // Removing the pending stop first keeps repeated onStop calls from stacking several stops.
        handler.removeCallbacks(stopCamera)
        handler.post(stopCamera)
    }

    override fun onBackPressed(): Boolean {
        activity.navigate(R.id.navigation_home)
        return false
    }

    /**
     * The raw code goes to the view model. A successful response with a null or empty merchant_id
     * opens the customer transfer, and any other merchant_id opens merchant payment; for example,
     * merchant_id "" leads to SendRequestActivity. On failure, or on a network error, an alert is
     * shown whose button resumes camera scanning. A successful response needs non-null data, and a
     * failed one needs non-null error, or the !! reads throw.
     */
    private fun getDetail(code: String) {
        Log.d("ContentValues", "getDetail scanned Qr value : " + code!!)
        viewModel.getQrResponse(code, object : ApiResponse<QrResponse>(activity) {
            override fun onSuccess(data: QrResponse) {
                if (data.isSuccessful) {
                    if (data.data!!.merchant_id.isNullOrEmpty()) {
                        migrateUserToCustomerPayment(data)
                    } else {
                        migrateUserToMerchantPayment(data)
                    }
                } else {
                    showAlert(
                        data.error!!.errorMessage, false
                    ) { dialog, which -> scanner_view!!.resumeCameraPreview(resultHandler) }
                }
            }

            override fun onError(throwable: Throwable) {
                showAlert(throwable.localizedMessage, false
                ) { dialog, which ->
                    scanner_view!!.resumeCameraPreview(resultHandler)
                }
            }
        })
    }

    /**
     * Passes six fields from the response data as extras. overridePendingTransition runs right
     * after startActivity so that the fade applies to this launch.
     */
    internal fun migrateUserToMerchantPayment(data: QrResponse) {
        val intent = Intent(context, QrPaymentActivity::class.java)
        intent.putExtra("agent_name", data.data!!.agent_name)
        intent.putExtra("merchant_id", data.data!!.merchant_id)
        intent.putExtra("agent_mobile_number", data.data!!.agent_mobile_number)
        intent.putExtra("agent_type", data.data!!.agent_type)
        intent.putExtra("payment_type", data.data!!.payment_type)
        intent.putExtra("merchant_logo", data.data!!.merchant_logo)
        startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.fadeout, R.anim.fadein)
    }

    /**
     * The amount and type are empty strings and from_qr is true, so the transfer screen opens with
     * only the recipient's number and name filled in, with TransactionType.CLIENT selected.
     */
    internal fun migrateUserToCustomerPayment(data: QrResponse) {
        val intent = Intent(context, SendRequestActivity::class.java)
        intent.putExtra("amt", "")
        intent.putExtra("subscriber_no", data.data!!.agent_mobile_number)
        intent.putExtra("type", "")
        intent.putExtra("from_notification", false)
        intent.putExtra("from_qr", true)
        intent.putExtra("agent_name", data.data!!.agent_name)
        intent.putExtra("selectedType", TransactionType.CLIENT)
        context?.startActivity(intent)
        requireActivity().overridePendingTransition(R.anim.fadeout, R.anim.fadein)
    }

    /**
     * A crop result is loaded as a bitmap, scaled down, and copied into an array with one ARGB int
     * per pixel; an 800×600 image, for example, gives 480000 entries. The pixels are converted to
     * luminance, binarized with HybridBinarizer, and tried against all the formats
     * MultiFormatReader knows. Decoded text takes the same getDetail path as a camera scan.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(data)
            // A crop result that is not OK is ignored without any message.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val selectedImage = result?.uri
                    val bMap =
                        MediaStore.Images.Media.getBitmap(context?.contentResolver, selectedImage)

                    val b = ImageUtils.scaleDownLargeBitmap(bMap)
                    val intArray = IntArray(b!!.width * b.height)
                    //copy pixel data from the Bitmap into the 'intArray' array
                    b.getPixels(intArray, 0, b.width, 0, 0, b.width, b.height)
                    val source: LuminanceSource =
                        RGBLuminanceSource(b.width, b.height, intArray)
                    val bitmap = BinaryBitmap(HybridBinarizer(source))
                    val reader = MultiFormatReader()
                    try {
                        // This result is the decode result and shadows the crop result declared
                        // above.
                        val result = reader.decodeWithState(bitmap)
                        getDetail(result.text)
                    } catch (e: NotFoundException) {
                        // NotFoundException means no barcode was found in the image, so the user
                        // sees "Invalid Scan" and nothing is sent to the server.
                        showFailureAlert("Invalid Scan")
                        Log.e("TAG", "decode exception", e)
                    }
                } catch (e: FileNotFoundException) {
                    // An image URI that cannot be opened is only logged, and the user gets no
                    // alert.
                    Log.e("TAG", "can not open file", e)
                }
            }
        } else if (requestCode == PICK_GALLERY) {
            // Opens the cropper on a picked image URI. A missing URI is only logged.
            if (data != null && data.data != null) {
                val uri = data.data
                CropImage.activity(uri).start(activity, this)
            } else {
                Log.e(
                    "TAG",
                    "The uri is null, probably the user cancelled the image selection process using the back button."
                )
            }
        }
    }

    /**
     * The click listener does nothing, so dismissing this alert does not resume the camera
     * preview.
     */
    fun showFailureAlert(message: String) {
        showAlert(message, true) { _, _ -> }
    }

}
