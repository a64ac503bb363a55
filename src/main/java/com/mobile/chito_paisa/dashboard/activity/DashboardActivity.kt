/*
 * The dashboard screen hosts a navigation graph behind a bottom navigation bar, with a floating
 * button that is moved over the chosen item and given that item's icon. onCreate sets up the view
 * models, the navigation, the handling of the launch notification, in-app updates and the offers
 * stream. onResume checks for updates, refreshes the user detail and usually returns navigation to
 * home. Only a successful user-detail response stores the detail, resets the idle-session timer
 * and then sends the push token to the server. The field `i` holds the last item passed to
 * navigateWithItem, and AnimationRunnable reads it to choose the button's icon.
 */
package com.mobile.chito_paisa.dashboard.activity

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.messaging.FirebaseMessaging
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.auth.Welcome
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.customview.AlertDialog
import com.mobile.chito_paisa.dashboard.frags.offer.OffersDialogFragment
import com.mobile.chito_paisa.featureProduct.transaction.SendRequestActivity
import com.mobile.chito_paisa.featureProduct.transaction.TransactionType
import com.mobile.chito_paisa.notification.NotificationFragment
import com.mobile.chito_paisa.sessionTimer.BroadcastServiceTimer
import com.mobile.chito_paisa.utils.AppConstants
import com.mobile.chito_paisa.utils.NavigationUtils
import com.mobile.chito_paisa.utils.checkUpdateOnResume
import com.mobile.chito_paisa.utils.initPlayUpdate
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import moc.spn.sbil.lellaw.api.NpsThrowable
import moc.spn.sbil.lellaw.session.AppSession
import moc.spn.sbil.lellaw.session.BioSession
import moc.spn.sbil.lellaw.session.UserSession
import moc.spn.sbil.lellaw.userdetail.UserDetailViewModel
import moc.spn.sbil.lellaw.userdetail.model.StoreTokenModel
import moc.spn.sbil.lellaw.userdetail.model.UserDetail
import moc.spn.sbil.lellaw.utils.ModelProvider
import moc.spn.sbil.lellaw.utils.Utils

class DashboardActivity : SessionActivity() {

    /**
     * Assigned in onCreate; navigate, onResume and navigateWithItem read it, so none of them may
     * run before onCreate.
     */
    private lateinit var navController: NavController
    /**
     * Nullable but built in onCreate before any use; the `!!` in onSupportNavigateUp relies on
     * that order.
     */
    private var appBarConfiguration: AppBarConfiguration? = null
    lateinit var dashboardViewModel: DashboardViewModel
     /**
      * Stays null if initPlayUpdate is never reached; onResume then skips the update check.
      */
     private  var appUpdateManager: AppUpdateManager? = null

    /**
     * Last destination id given to navigateWithItem; null makes AnimationRunnable show the home
     * icon.
     */
    var i: Int? = null
    private lateinit var circle_view: FloatingActionButton
    private lateinit var userDetailViewModel: UserDetailViewModel
    /**
     * Shared buffer that getLocationOnScreen fills: index 0 is the on-screen x, index 1 is y.
     */
    val location = IntArray(2)
    /**
     * Request code that onRequestPermissionsResult matches to recognise the camera request.
     */
    private  val  PERMISSION_REQUEST_CAMERA=2;
    val TAG: String = "DashboardActivity"
    var first: Boolean? = false
    /**
     * Bound to the main looper, so a posted runnable runs after the current main-thread message
     * has finished.
     */
    var mHandler: Handler = Handler(Looper.getMainLooper())
    var mHandlerWelcome: Handler = Handler(Looper.getMainLooper())
    var runnableWelcome: Runnable = Runnable {
        Welcome.newInstance("User")
    }

    /**
     * The same update type goes to both initPlayUpdate and checkUpdateOnResume, so the flow
     * started in onCreate is the one resumed later.
     */
    private val updateType = AppUpdateType.IMMEDIATE
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Loading starts before the layout is set; collectOffers shows its results later, once the
        // activity is started.
        dashboardViewModel = ModelProvider.get(this, DashboardViewModel::class.java)
        dashboardViewModel.getAllData()

        setContentView(R.layout.activity_dashboard)
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);

        circle_view = findViewById<FloatingActionButton>(R.id.circle_view)


        first = AppSession(this).firstTimeShowDialog
        // When the biometric session reports that the last login user has changed, the user is
        // told their biometric preference will be cleared.
        if (!BioSession(this).checkLastLoginUser()) {
            showAlert("Due to security reason biometric preference will be cleared.")
        }
        userDetailViewModel =
            ModelProvider.get(this@DashboardActivity, UserDetailViewModel::class.java)

        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        );

        // Each menu ID is treated as a top level destination
        appBarConfiguration = AppBarConfiguration.Builder(
            R.id.navigation_home, R.id.navigation_statement,
            R.id.navigation_profile, R.id.navigation_scan
        )
            .build()
        val navView = findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        navController = Navigation.findNavController(this, R.id.dashboard_host_fragment)
        // The four ids given to appBarConfiguration count as top-level, so the action bar shows no
        // Up arrow on them.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration!!)
        NavigationUI.setupWithNavController(navView, navController)
        // This listener replaces the one that setupWithNavController installed, so every tap on a
        // bottom item goes through the code below instead.
        navView.setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // The scan item is recognised by its displayed title, so changing that menu text
                // changes which tap asks for the camera.
                if (item.title != null && item.title == "Scan Qr") {
                    // Check Permissions Now
                    checkCameraPermission(item)
                } else {
                    navigate(item.itemId)
                }
                Log.d(TAG, "Navigation data : " + item.itemId + " , " + item.title)

                // Returning true marks the tapped item as selected, even when the camera
                // permission is still pending.
                return true;
            }
        });
        // Keeps the bar drawn above any sibling views that overlap it in the layout.
        navView.bringToFront();
        handleNotifications();

        appUpdateManager = initPlayUpdate(updateType)

        collectOffers()
    }

    /**
     * NavController throws if the id is neither a destination nor an action reachable from the
     * current destination.
     */
    fun navigate(id: Int) {
        navController.navigate(id)

    }


    override fun onSupportNavigateUp(): Boolean {
        // Looks the controller up again by host id; it resolves to the same host as the field set
        // in onCreate.
        val navController = Navigation.findNavController(this, R.id.dashboard_host_fragment)
        return NavigationUI.navigateUp(navController, appBarConfiguration!!)
    }

    private fun handleNotifications() {
        var intent = intent
        if (intent != null) {
            // When "id" is absent this defaults to 0, so cancel then targets the notification with
            // id 0.
            var id = intent.getIntExtra("id", 0)
            var type = intent.getStringExtra("type")
            var body = intent.getStringExtra("body")


            // A launch without a "type" extra is treated as an ordinary start: nothing is
            // cancelled and nothing is shown.
            if (type == null)
                return

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(id)

            // A balance request opens SendRequestActivity as a transfer, passing "amt" and
            // "subscriber_no", which may be null if the notification lacked them.
            if (type.equals("Balance_Request", ignoreCase = true)) {
                var amt = intent.getStringExtra("amt")
                var subNo = intent.getStringExtra("subscriber_no")

                val bundle = Bundle()
                bundle.putString("amt", amt)
                bundle.putString("subscriber_no", subNo)
                bundle.putString("type", type)
                bundle.putBoolean("from_notification", true)
                bundle.putSerializable("selectedType", TransactionType.TRANSFER)

                startActivity(Intent(this@DashboardActivity, SendRequestActivity::class.java).putExtras(bundle))
            } else {
                // Any other notification type shows only its body in a dialog.
                val dialogFragment = NotificationFragment.newInstance(body)
                dialogFragment.show(supportFragmentManager, "notification")
            }
        }
    }

    /**
     * Called only after a successful user-detail response, so the token is sent for a user whose
     * detail is already stored.
     */
    internal fun setupNotification() {
        // Token retrieval is asynchronous; on failure the token is only logged and nothing is
        // sent.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener<String> { task ->
                if (!task.isSuccessful) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result

                Log.d("Firebase", "token $token")
                storeToken(token)
            })

        FirebaseMessaging.getInstance().subscribeToTopic("del_add_image")
            .addOnCompleteListener(OnCompleteListener { task ->
                task.isSuccessful
            })
    }


    /**
     * Both callbacks are empty, so the server's answer has no effect on the screen.
     */
    private fun storeToken(token: String) {
        userDetailViewModel.sendGCIDtoServer(
            token,
            object : ApiResponse<StoreTokenModel>(this@DashboardActivity) {
                override fun onSuccess(data: StoreTokenModel) {
                }

                override fun onError(throwable: Throwable) {
                }
            })
    }

    override fun onResume() {
        super.onResume()

        Log.d(TAG, "onSuccess: ")
        // Runs on every resume, so an update started in onCreate is picked up again after the user
        // returns.
        appUpdateManager?.let {
            checkUpdateOnResume(it, updateType)
        }
        // Every resume, except while the profile screen is current, refreshes user detail and,
        // unless the scan screen is current, sends the user back to home. This includes returning
        // from another activity or the permission dialog.
        if (navController.currentDestination?.id != R.id.navigation_profile) {
            updateUserDetail()
            if (navController.currentDestination?.id != R.id.navigation_scan) {
                navigateWithItem(R.id.navigation_home)
            }
        }
    }

    /**
     * The detail is requested with the fixed arguments "1.2.2" and "Android"; a response that is
     * not successful does nothing.
     */
    private fun updateUserDetail(){
        userDetailViewModel.getUserDetail(
            "1.2.2",
            "Android",
            object : ApiResponse<UserDetail>(this@DashboardActivity) {
                override fun onSuccess(data: UserDetail) {
                    Log.d(TAG, "onSuccess: ")
                    if (data.isSuccessful) {
                        val userSession = UserSession(this@DashboardActivity)
                        // `data.data` must be non-null when isSuccessful is true, or `!!` throws
                        // here.
                        userSession.setUserDetail(data.data!!)

                        var time = data.data?.session_time

                        // the session's length in minutes, for the timer that signs an idle user out
                        BroadcastServiceTimer.enqueueJobAction(this@DashboardActivity, AppConstants.KEY_TIMER_UPDATE_DURATION, time!!.toInt())

                        setupNotification()
                    }
                }

                override fun onError(throwable: Throwable) {
                    // Errors that are not NpsThrowable produce no alert and no logout.
                    if (throwable is NpsThrowable) {


                        // Error code 1412 shows the server's message and only dismisses progress;
                        // any other NpsThrowable code logs the user out once the alert is
                        // acknowledged.
                        if (throwable.error.errorCode.equals("1412", ignoreCase = true)) {
                            val msg: String? = throwable.message

                            showAlert(msg, false) { dialog: DialogInterface, which: Int ->
                                dismissProgress()
                            }
                        } else {
                            showAlert(
                                "Something went wrong\nPlease login again.",
                                false
                            ) { _: DialogInterface?, _: Int ->
                                NavigationUtils.logout(this@DashboardActivity)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Records the id for AnimationRunnable, then finds the bottom-bar item view, which uses the
     * menu item's id as its view id, and posts the button animation for it.
     */
    fun navigateWithItem(navigateItem: Int) {
        i = navigateItem
        val navView = findViewById<View>(navigateItem)
        val navCircleAnim = AnimationRunnable(navView)
        // cancel pending posts of this runnable before posting it
        mHandler.removeCallbacks(
            navCircleAnim
        )
        mHandler.post(navCircleAnim)
        // Navigates only when the destination differs, so calling this again for the current
        // screen only moves the button.
        if (navController.currentDestination?.id != navigateItem) {
            navigate(navigateItem)
        }

    }


    /**
     * Set Status Bar Color
     * */
    fun setStatusBar(colorCode: Int) {

        // Assigning systemUiVisibility replaces every other system UI flag with the
        // light-status-bar flag on API 23 and above.
        if (Build.VERSION.SDK_INT >= 23) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // colorCode is a color resource id and is resolved here, not a packed ARGB value.
        window.statusBarColor = ContextCompat.getColor(
            this,
            colorCode
        );
    }

    private fun checkCameraPermission(item: MenuItem) {
        val permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)

        // With the permission already granted, the scan destination opens at once; otherwise the
        // request result decides in onRequestPermissionsResult.
        if (permission == PackageManager.PERMISSION_GRANTED) {
            navigate(item.itemId)
        } else {
            requestCameraPermission()
        }
    }

    private fun requestCameraPermission() {
        // This is true after an earlier denial, so the user first sees an indefinite Snackbar and
        // the request is made only when they press OK.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.CAMERA
            )
        ) {

            // Provide an additional rationale to the user. This would happen if the user denied the
            // request previously, but didn't check the "Don't ask again" checkbox.
            Snackbar.make(findViewById(R.id.mLayout), R.string.camera_access_required, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.ok, View.OnClickListener { // Request the permission
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(
                            arrayOf(Manifest.permission.CAMERA),
                            PERMISSION_REQUEST_CAMERA
                        )
                    }
                })
                .show()
        } else {

            // Request the permission. The result will be received in onRequestPermissionResult().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), PERMISSION_REQUEST_CAMERA)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // Request for camera permission.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission has been granted. Open the scan screen.

                navigateWithItem(R.id.navigation_scan)
            } else {

                // Permission request was denied.
                AlertDialog.Builder(this)
                    .setTitle("Camera permission request was denied")
                    .setMessage("Please open app settings and provide camera access")
                    .setPositiveButton(
                        "Open Settings"
                    ) { dialog, which -> openSettings() }
                    .setNegativeButton("Cancel", null)
                    .show()
            }
        }
    }

    private fun openSettings() {
        // The "package:" URI opens this app's own details page in system settings, where the
        // camera permission can be turned on.
        val intent = Intent(
            android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:" + getPackageName())
        )
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        // NEW_TASK opens the settings screen in its own task, apart from this activity's stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun collectOffers() {
        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and is cancelled at
            // STOPPED, so no dialog is shown while the activity is in the background.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels work on an older list when a newer one arrives; an empty
                // list shows nothing.
                dashboardViewModel.offers.collectLatest {
                    if (it.isNotEmpty()) {
                        val offersDialogFragment = OffersDialogFragment.newInstance(it)
                        offersDialogFragment.show(supportFragmentManager, null)
                        // call it so we are not showing it multiple times
                        dashboardViewModel.onOffersShown()
                    }
                }
            }
        }
    }

    /**
     * An inner class so that it can read circle_view, location and i from the activity.
     */
    inner class AnimationRunnable(val view: View) : Runnable {

        override fun run() {
            // Uses the item's screen x plus pxToDp(15) as the button's horizontal target, applied
            // at once with zero duration.
            view.getLocationOnScreen(location)
            circle_view.animate().translationX(
                location[0].toFloat() + Utils.pxToDp(15)
            ).setDuration(0).start()
            // The button first jumps to pxToDp(50) on y, then animates over 200 ms toward the
            // negated pxToDp(-8).
            circle_view.animate().translationY(
                Utils.pxToDp(50).toFloat()
            ).setDuration(0).start()
            circle_view.animate().translationY(
                -Utils.pxToDp(-8).toFloat()
            ).setDuration(200).start()

            // Chooses the icon from the last navigated id; null or an unknown id falls back to the
            // home icon.
            if (i == null) {
                circle_view.setImageDrawable(resources.getDrawable(R.drawable.ic_home));
            } else {
                if (i == R.id.navigation_home) {
                    circle_view.setImageDrawable(resources.getDrawable(R.drawable.ic_home));
                } else if (i == R.id.navigation_statement) {
                    circle_view.setImageDrawable(resources.getDrawable(R.drawable.ic_statement));
                } else if (i == R.id.navigation_profile) {
                    circle_view.setImageDrawable(resources.getDrawable(R.drawable.ic_profile));
                } else if (i == R.id.navigation_scan) {
                    circle_view.setImageDrawable(resources.getDrawable(R.drawable.ic_qr));
                } else {
                    circle_view.setImageDrawable(resources.getDrawable(R.drawable.ic_home));
                }
            }


            // Sets the button's elevation to 0 after each move.
            circle_view.setCompatElevation(0f)
        }
    }

    /**
     * Back never finishes the activity directly: off home it moves to home; on home it asks to log
     * out.
     */
    override fun onBackPressed() {
        // move screen to home when another fragment is current, else ask to logout
        val navController = Navigation.findNavController(this, R.id.dashboard_host_fragment)
        if (navController.currentDestination?.id != R.id.navigation_home) {
            navController.navigate(R.id.navigation_home)
        } else {
            // The dialog cannot be dismissed outside its buttons; Ok logs out, Cancel leaves the
            // user on home.
            AlertDialog.Builder(this)
                .setTitle("Logout")
                .setMessage("Are you sure you want to logout?")
                .setCancellable(false)
                .setPositiveButton("Ok") { dialog, _ ->
                    dialog.dismiss()
                    NavigationUtils.logout(this)
                }
                .setNegativeButton("Cancel", null)
                .show()
        }

    }
}
