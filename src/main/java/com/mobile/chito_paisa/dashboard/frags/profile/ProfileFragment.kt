/*
 * Shows the profile screen inside DashboardActivity: two RecyclerViews of menu rows whose clicks
 * are routed by row position to KYC, settings, limits, contact, agents and logout. The KYC label
 * in the account list comes from the stored KycState, and a SharedPreferences listener rebuilds
 * both lists whenever "KEY_KYC" changes. Tapping the profile icon starts a chain: a camera
 * permission check, an optional rationale or settings detour, a crop activity, then scaling,
 * saving, uploading and showing the new picture. The activity result launchers are registered as
 * field initializers so they exist before the fragment starts.
 */
package com.mobile.chito_paisa.dashboard.frags.profile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.agents.ChhitoPaisaAgentActivity
import com.mobile.chito_paisa.appServices.ImageUploadService
import com.mobile.chito_paisa.auth.activity.AuthActivity
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.component.ContactUsBottomSheet
import com.mobile.chito_paisa.customview.AlertDialog
import com.mobile.chito_paisa.customview.CustomProfileInfo
import com.mobile.chito_paisa.dashboard.activity.DashboardActivity
import com.mobile.chito_paisa.kyc.KycActivity
import com.mobile.chito_paisa.kyc.kycapprove.KycApprovedActivity
import com.mobile.chito_paisa.limits.LimitsActivity
import com.mobile.chito_paisa.module.Items
import com.mobile.chito_paisa.settings.SettingsActivity
import com.mobile.chito_paisa.utils.ImageUtils
import moc.spn.sbil.lellaw.kyc.model.KycState
import moc.spn.sbil.lellaw.session.AuthSession
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.userdetail.UserDetailViewModel
import moc.spn.sbil.lellaw.utils.ModelProvider

class ProfileFragment : BaseFragment() {

    /**
     * Set only in onAttach; if the host is not a DashboardActivity it stays uninitialized and the
     * first use in onViewCreated throws.
     */
    private lateinit var dashboardActivity: DashboardActivity
    private lateinit var recyclerView_account: RecyclerView
    private lateinit var recyclerView_general: RecyclerView
    private lateinit var backBtn: AppCompatImageView
    private lateinit var userViewModel: UserDetailViewModel
    lateinit var customProfile: CustomProfileInfo
    /**
     * Snapshot of the stored KYC state, passed to each new RecyclerAdapter; it is re-read only on
     * first setup and when "KEY_KYC" changes.
     */
    var kyc: KycState? = null
    /**
     * Kept so the preference listener is registered on the same UserSession instance for the
     * fragment's view.
     */
    private var session: UserSession? = null

    /**
     * The second check repeats the first through the activity property; both assign the same host
     * when it is a DashboardActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardActivity) {
            dashboardActivity = context
        }
        if (activity is DashboardActivity) {
            activity?.let {
                dashboardActivity = it as DashboardActivity
            }

        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout managers and kyc are set before callRecycler below, so the adapters are attached
        // to configured lists and get the current state.
        userViewModel = ModelProvider.get(this, UserDetailViewModel::class.java)
        dashboardActivity.setStatusBar(R.color.white)

        recyclerView_account = view.findViewById(R.id.recyclerView_account)
        recyclerView_general = view.findViewById(R.id.recyclerView_general)
        backBtn = view.findViewById(R.id.back_button)
        customProfile = view.findViewById<CustomProfileInfo>(R.id.customProfile)

        setTitle("Profile")

        backBtn.setOnClickListener {
            dashboardActivity.onBackPressed()
        }

        kyc = UserSession(dashboardActivity).kycState

        recyclerView_account.apply {
            layoutManager = LinearLayoutManager(dashboardActivity, LinearLayoutManager.VERTICAL, false)

        }
        recyclerView_general.apply {
            layoutManager = LinearLayoutManager(dashboardActivity, LinearLayoutManager.VERTICAL, false)

        }
        session  = UserSession(dashboardActivity)
        // Registration happens before callRecycler, so a KYC change after this point rebuilds the
        // lists through listener.
        session?.registerOnSharedPreferenceChangeListener(listener)
        callRecycler(false)

        customProfile.profileIcon?.setOnClickListener {
            requestCameraPermission()
        }
    }

    /**
     * Rebuilds both adapters each time; onBack true first re-reads kyc so the "View KYC" label
     * reflects the new state.
     */
    private fun callRecycler(onBack: Boolean) {
        if (onBack) {
            kyc = UserSession(dashboardActivity).kycState
        }
        setUpAccount(
            Items.getTopListProfile()
        ) { v ->
            when (v.tag as Int) {

                0 -> intentToKyc(v)

                1 -> intentToSettings(v)

                2 -> intentToLimits()

                3 -> {
                    openContactUs()
                }

                4 -> {
                    intentToCpAgents()
                }
            }
        }
        setUpGeneral(
            Items.getBottomListProfile()
        ) { v ->
            when (v.tag as Int) {
                0 -> {
                        AlertDialog.Builder(requireActivity())
                            .setTitle("Logout")
                            .setMessage("Are you sure you want to logout?")
                            .setCancellable(false)
                            .setPositiveButton("Ok") { dialog, _ ->
                                dialog.dismiss()
                                logout()
                            }
                            .setNegativeButton("Cancel", null)
                            .show()
                }
            }
        }
    }

    private fun logout(){
        // The auth session is cleared first, then AuthActivity starts with NEW_TASK and CLEAR_TASK
        // so the existing task, dashboard included, is removed from the back stack.
        AuthSession(requireContext()).logout()
        val intent = Intent(context, AuthActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireContext().startActivity(intent)
    }

    private fun intentToKyc(v: View) {
        // Read fresh from UserSession instead of the kyc field, so the click uses the stored state
        // even if the list was built earlier.
        val kycState = UserSession(dashboardActivity).kycState
                when {
            // Matching uses toString() and ignores case; e.g. "n", "R" or "rejected" all open
            // KycActivity. A state matching none of the two branches, including null, starts
            // nothing.
            kycState.toString().equals("N", true) || kycState.toString()
                .equals("r", true) || kycState.toString().equals("Rejected", true) -> {
                v.context.startActivity(
                    Intent(
                        v.context,
                        KycActivity::class.java
                    )
                )
                (v.context as AppCompatActivity).overridePendingTransition(
                    R.anim.fade_out,
                    R.anim.fade_in
                )
            }

            // Approved and pending states, in full or as "a"/"p", both open KycApprovedActivity.
            kycState.toString().equals("a", true) || kycState.toString()
                .equals("Approved", true) || kycState.toString()
                .equals("p", true) || kycState.toString()
                .equals("Pending", true) -> {
                v.context.startActivity(
                    Intent(
                        v.context,
                        KycApprovedActivity::class.java
                    )
                )
            }

        }
    }

    private fun intentToSettings(v: View) {
        val intentToSettings = Intent(dashboardActivity, SettingsActivity::class.java)

        dashboardActivity.startActivity(intentToSettings)
    }
    private fun intentToLimits()
    {

        val intentToKyc = Intent(dashboardActivity, LimitsActivity::class.java)
        dashboardActivity.startActivity(intentToKyc)
    }

    private fun openContactUs(){
        val contactUsDialog = ContactUsBottomSheet.newInstance()
        contactUsDialog.show(dashboardActivity.supportFragmentManager,"contact")
    }
    private fun intentToCpAgents(){
        val intent =  Intent(dashboardActivity,
            ChhitoPaisaAgentActivity::class.java)
        dashboardActivity.startActivity(intent)
    }
    private fun setUpAccount(
        list: ArrayList<Items>,
        onClickListener: View.OnClickListener
    ) {
        // A new adapter is built on every call, so label changes come from replacement rather than
        // notifying the old adapter.
        recyclerView_account.adapter = RecyclerAdapter(list, kyc, onClickListener)
    }

    private fun setUpGeneral(
        list: ArrayList<Items>,
        onClickListener: View.OnClickListener
    ) {
        recyclerView_general.adapter = RecyclerAdapter(list, kyc, onClickListener)
    }


    override fun onBackPressed(): Boolean {
        // Back from this tab moves the dashboard to the home destination.
        dashboardActivity.navigate(R.id.navigation_home)
        return false
    }

    /**
     * One adapter class serves both lists; the shared click listener gets the row view and reads
     * its tag.
     */
    class RecyclerAdapter(
        private val list: ArrayList<Items>,
        var kyc: KycState?,
        private val onClickListener: View.OnClickListener
    ) : RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_profile, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // bindItems must run first: it assigns the lateinit title used just below and sets the
            // default title and icon.
            holder.bindItems(list[position])
            val item = list[position]
            // Only the "View KYC" row, matched ignoring case, gets a state-dependent label, and
            // the states here need an exact, case-sensitive toString() match; e.g. "Pending" gives
            // "KYC (Pending)" and any other value gives "Fill KYC".
            if (item.title.equals("View KYC", true)) {
                when {
                    kyc.toString() == "Approved" -> {
                        holder.title.text = "View KYC (Approved)"
                    }

                    kyc.toString() == "Pending" -> {
                        holder.title.text = "KYC (Pending)"
                    }
                    kyc.toString() == "Rejected" -> {
                        holder.title.text = "Fill KYC (Rejected)"
                    }
                    else -> {
                        holder.title.text = "Fill KYC"
                    }
                }
            }
            else {

                holder.title.text = item.title
            }
            // The position tag is what callRecycler's when blocks switch on.
            holder.itemView.tag = position
            holder.itemView.setOnClickListener(onClickListener)
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            lateinit var linearLayout: LinearLayout
            lateinit var title: AppCompatTextView

            /**
             * Views are looked up on every bind rather than cached in the constructor.
             */
            fun bindItems(profile: Items) {
                val imageView: AppCompatImageView = itemView.findViewById(R.id.icon)
                title = itemView.findViewById(R.id.title)
                linearLayout = itemView.findViewById(R.id.linearLayout)

                title.text = profile.title
                imageView.setImageResource(profile.icon)
            }
        }
    }
    private fun onImagePicked(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {
        // A cancelled crop with no data returns silently.
        if(imageReturnedIntent!=null) {
        // Always true here, since mActivityResultCrop passes this code for every result.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            val result = CropImage.getActivityResult(imageReturnedIntent)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result?.uri
                try {
                    // The cropped image is loaded from its URI and scaled down before saving, so
                    // the uploaded file is the reduced copy.
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        dashboardActivity.contentResolver,
                        resultUri
                    )
                    val scaledBitmap = ImageUtils.scaleDownLargeBitmap(bitmap)

                    //writing scaled bitmap in to image file
                    val scaledImagePath =
                        ImageUtils.saveBitmapAndGetUri(
                            dashboardActivity, scaledBitmap,
                            "image_" + System.currentTimeMillis() + ".jpeg"
                        )
                    // On a save failure the method stops before upload and before the profile icon
                    // changes.
                    if (scaledImagePath == null) {
                        Toast.makeText(dashboardActivity, "Error saving image", Toast.LENGTH_SHORT)
                            .show()
                        return
                    }
                    // Upload starts before the icon is updated; both use the saved file, the icon
                    // through its URI.
                    uploadImage(scaledImagePath.path.toString())
                    customProfile.profileIcon?.updateProfileImage(scaledImagePath)

                } catch (e: Exception) {
                    // Any failure in loading, scaling or saving is shown as a toast with the
                    // exception's message.
                    e.printStackTrace()
                    Toast.makeText(
                        dashboardActivity,
                        "" + e.localizedMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                val error = result?.error
                Toast.makeText(dashboardActivity, error?.message, Toast.LENGTH_SHORT).show()
            }
        }
        }
    }

    /**
     * Builds the crop intent with guidelines on, flipping off and a custom confirm icon, then
     * launches it through mActivityResultCrop so the result returns to onImagePicked.
     */
    private fun startCropping() {
            CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAllowFlipping(false)
                .setCropMenuCropButtonIcon(R.drawable.ic_check_green)
                .let { cropImageOptions ->
                    cropImageOptions.getIntent(dashboardActivity)
                }.apply {
                    mActivityResultCrop.launch(this)
                }
    }

    /**
     * Entry point from the profile icon: if the camera permission is missing it is requested,
     * otherwise cropping starts at once.
     */
    private fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                dashboardActivity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            mPermissionResult?.launch(Manifest.permission.CAMERA)
        } else {
            startCropping()
        }
    }

    /**
     * A grant starts cropping; a denial goes to askPermission to choose between a rationale and a
     * settings prompt.
     */
    private var mPermissionResult: ActivityResultLauncher<String>? = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result: Boolean ->
        when (result) {
            true -> {
                startCropping()
            }

            else -> {
                askPermission()
            }

        }
    }

    private val mActivityResultCrop =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Every crop result is forwarded, always tagged with the crop request code.
            onImagePicked(CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, it.resultCode, it.data)
        }

    /**
     * The rationale flag is false when the user has blocked further prompts, so that branch offers
     * the app settings screen instead of another request.
     */
    private fun askPermission() {
        val showRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
        if (showRationale) {
            android.app.AlertDialog.Builder(dashboardActivity)
                .setTitle("Permission Required")
                .setMessage("Allow camera Permission to change profile picture")
                .setPositiveButton("Allow") { _, _ ->
                    requestCameraPermission()
                }
                .setNegativeButton("Cancel") { _, _ ->
                    startCropping()
                }
                .show()
        } else {
            android.app.AlertDialog.Builder(dashboardActivity)
                .setTitle("Permission Required")
                .setMessage("This app requires access to Camera to proceed. Would you like to open setting and grant permission?")
                .setPositiveButton("Open Settings") { _, _ ->
                    grantPermissionFromSetting()
                }
                .setNegativeButton("Cancel") { _, _ ->
                    startCropping()
                }
                .show()
        }
    }

    /**
     * Opens this app's details page in system settings; the launcher's callback rechecks the
     * permission on return.
     */
    private fun grantPermissionFromSetting() {
        val settingIntent = Intent()
        settingIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        settingIntent.data = Uri.fromParts("package", dashboardActivity.packageName, null)
        mActivityResultCamera.launch(settingIntent)
    }


    private val mActivityResultCamera =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Cropping restarts only if the camera permission is granted on return from the
            // settings screen; otherwise nothing happens.
            if (ContextCompat.checkSelfPermission(
                    dashboardActivity,
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startCropping()
            }
        }

    /**
     * The activity is passed as is and may be null if the fragment is detached.
     */
    private fun uploadImage(path: String) {
        ImageUploadService.uploadImage(activity, "ProfileImage",path,
            33, "Profile Image","Image upload Notification",null
        )
    }


    /**
     * Held in a property so the same instance is registered in onViewCreated; only "KEY_KYC"
     * triggers a rebuild, with onBack true to re-read the state, and every other key is ignored.
     */
    private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _ , key ->

        when (key) {
            "KEY_KYC" -> {
                callRecycler(true)


            }
            else -> {

            }
        }
    }
}
