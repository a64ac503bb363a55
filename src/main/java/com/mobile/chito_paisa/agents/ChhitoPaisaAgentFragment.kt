/*
 * Shows nearby agents as clustered markers on a Google map. The work starts once the map is ready:
 * `onViewCreated` waits for the map, builds the cluster manager, sets up the camera and location
 * layer, then asks `MiscViewModel` for the agent list. Each agent record goes through
 * `toCPAgentsDetail`, records that return null are dropped, and the rest become cluster items.
 * When coarse location is missing, the camera falls back to a fixed point and a permission request
 * starts. The permission and settings result handlers re-check access, then either rerun
 * `setUpMap` or show an indefinite snackbar that opens the app's system settings.
 */
package com.mobile.chito_paisa.agents

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.clustering.ClusterManager
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.base.BaseFragment
import moc.spn.sbil.lellaw.misc.MiscViewModel
import moc.spn.sbil.lellaw.misc.model.ChhitoPaisaAgent
import moc.spn.sbil.lellaw.utils.ModelProvider

class ChhitoPaisaAgentFragment : BaseFragment() {
    /**
     * Fallback camera target, used when location permission is missing or the last known location
     * is null; DEFAULT_ZOOM applies to every camera move except cluster clicks.
     */
    private val DEFAULT_LOCATION = LatLng(27.705774, 85.323388)
    private val DEFAULT_ZOOM = 13f

    private lateinit var constraintLayout: ConstraintLayout
    private lateinit var miscViewModel: MiscViewModel
    private var snackBar: Snackbar? = null
    private lateinit var googleMap: GoogleMap
    /**
     * Set in setUpClusterManager inside the map-ready callback; setUpMap and onFetchingAgentList
     * read it, so both must run after that callback has assigned it.
     */
    private lateinit var clusterManager: ClusterManager<CPAgentsDetail>

    /**
     * Registered as a property so it exists before the fragment starts. The map is set up once
     * location is granted, approximate or precise; a denial shows the settings snackbar.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            if (hasLocationPermissions()) {
                snackBar?.dismiss()
                setUpMap()
            } else {
                showPermissionSnackBar()
            }
        }

    /**
     * Handles the return from the app settings screen opened by the snackbar; if access is still
     * missing, it requests permissions again and re-shows the snackbar, so the prompt stays until
     * location is granted.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (hasLocationPermissions()) {
                snackBar?.dismiss()
                setUpMap()
            } else {
                askForPermissions()
                showPermissionSnackBar()
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both checks assign the same host; if the host is not a ChhitoPaisaAgentActivity,
        // baseActivity stays unset and any later read of it throws
        // UninitializedPropertyAccessException.
        if (context is ChhitoPaisaAgentActivity) {
            baseActivity = context
        }
        if (activity is ChhitoPaisaAgentActivity) {
            baseActivity = activity as ChhitoPaisaAgentActivity
        }
    }

    //Hosting activity, set in onAttach
    lateinit var baseActivity: ChhitoPaisaAgentActivity

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_chhito_paisa_agent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle("Agents")
        // This view anchors the permission snackbar.
        constraintLayout = view.findViewById(R.id.topView)
        miscViewModel = ModelProvider.get(this, MiscViewModel::class.java)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync {
            googleMap = it
            setUpClusterManager()
            setUpMap()
            collectAgentList()
        }
    }

    private fun setUpMap() {
        // Only coarse location is checked, so an approximate-only grant is enough to enable the
        // location layer.
        if (hasLocationPermissions()) {
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
            // The result arrives asynchronously, after setUpMap has returned; a null location
            // means no last fix is available, so the camera goes to the fallback point.
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    googleMap.moveCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(location.latitude, location.longitude),
                            DEFAULT_ZOOM
                        )
                    )
                } else {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LOCATION, DEFAULT_ZOOM))
                }
            }
            // The location layer needs a granted location permission, which is why it is enabled
            // only in this branch.
            googleMap.isMyLocationEnabled = true
            googleMap.uiSettings.apply {
                isMyLocationButtonEnabled = true
                isCompassEnabled = true
            }
            // Returning false keeps the map's default behaviour of centring on the user, while the
            // settings check runs alongside it.
            googleMap.setOnMyLocationButtonClickListener {
                enableLocationIfRequired()
                return@setOnMyLocationButtonClickListener false
            }
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_LOCATION, DEFAULT_ZOOM))
            // The permission result comes back through permissionLauncher, which calls setUpMap
            // again once access is granted.
            askForPermissions()
        }
        // This runs on both branches and on every rerun of setUpMap, replacing the listener each
        // time; the cluster manager then reclusters after each pan or zoom.
        googleMap.setOnCameraIdleListener(clusterManager)
    }

    private fun setUpClusterManager() {
        clusterManager = ClusterManager(requireContext(), googleMap)
        clusterManager.setOnClusterClickListener {
            // Zooms one level in on the clicked cluster, for example from 13 to 14, animated over
            // 300 ms; returning true consumes the click.
            val currentZoom: Float = googleMap.cameraPosition.zoom
            val update = CameraUpdateFactory.newLatLngZoom(
                it.position,
                currentZoom + 1
            )
            googleMap.animateCamera(update,300, null)
            true
        }
    }

    internal fun onFetchingAgentList(agentList: List<CPAgentsDetail>) {
        // addItems appends to the current items, so a second call with the same list would add
        // duplicate markers; cluster() recomputes at once instead of waiting for the camera to go
        // idle.
        clusterManager.addItems(agentList)
        clusterManager.cluster()
    }

    private fun hasLocationPermissions() = hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)

    private fun hasPermission(permission: String): Boolean {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
            requireContext(),
            permission
        )
    }

    private fun askForPermissions() {
        // Both permissions are requested so that the user can choose approximate or precise
        // access; either one passes hasLocationPermissions.
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
    }

    private fun collectAgentList() {
        // The progress indicator stays up until one of the callbacks runs. A failed call or an
        // unsuccessful response shows a non-cancellable alert whose button leaves the screen
        // through onBackPressed.
        showProgress()
        miscViewModel.getChhitoPaisaAgents(
            object : ApiResponse<ChhitoPaisaAgent>(baseActivity) {
                override fun onSuccess(data: ChhitoPaisaAgent) {
                    dismissProgress()
                    if (data.isSuccessful) {
                        // Records that fail conversion become null and are dropped; a null data
                        // list gives an empty list, so clustering still runs with no markers.
                        val agentList: List<CPAgentsDetail> = data.data?.mapNotNull {
                            it.toCPAgentsDetail()
                        } ?: kotlin.collections.emptyList()
                        onFetchingAgentList(agentList)
                    } else {
                        showAlert(
                            message = data.message,
                            isCancellable = false,
                            listener = {_, _ ->
                                onBackPressed()
                            }
                        )
                    }
                }

                override fun onError(throwable: Throwable) {
                    dismissProgress()
                    showAlert(
                        message = throwable.localizedMessage,
                        isCancellable = false,
                        listener = {_, _ ->
                            onBackPressed()
                        }
                    )
                }
            }
        )
    }

    private fun enableLocationIfRequired() {
        // This request, with a 5000 ms interval, is used only to check whether device location
        // settings meet it; setAlwaysShow(true) asks Play services to always offer the
        // enable-location dialog.
        val locationRequest = LocationRequest.Builder(5000).build()
        val settingsBuilder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).setAlwaysShow(true)
        val settingsClient = LocationServices.getSettingsClient(baseActivity)
        settingsClient.checkLocationSettings(settingsBuilder.build())
            .addOnSuccessListener {}
            .addOnFailureListener { ex ->
                if (ex is ApiException) {
                    when (ex.statusCode) {
                        // RESOLUTION_REQUIRED means the user can fix the settings from a system
                        // dialog, started here with request code 1; other status codes and a
                        // failed send lead to no action.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            try {
                                (ex as ResolvableApiException).startResolutionForResult(baseActivity, 1)
                            } catch (ignored: IntentSender.SendIntentException) { }
                        }
                    }
                }
            }
    }

    private fun showPermissionSnackBar() {
        // Dismissing the previous snackbar first prevents indefinite snackbars from stacking when
        // this runs again after each denial.
        snackBar?.dismiss()
        snackBar = Snackbar.make(
            constraintLayout,
            getString(R.string.enable_location),
            Snackbar.LENGTH_INDEFINITE
        ).setAction(getString(R.string.enable)) {
            // Opens this app's details page in system settings, where location can be granted; the
            // return is handled by settingsLauncher.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", requireContext().packageName, null)
            intent.data = uri
            settingsLauncher.launch(intent)
        }
        snackBar?.show()
    }
}
