/*
 * Chooses where the booking screen's navigation graph starts, based on the intent extras
 * "UTILITY_TYPE" and "PRODUCT_LIST". onCreate must inflate the graph and find the host fragment
 * before any routing, because both routing paths write to these lateinit fields. An empty or
 * absent product list always ends on the coming-soon screen. Otherwise only a category containing
 * "Airlines" opens the flight form, which receives the product list.
 */
package com.mobile.chito_paisa.services.bookings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.intent_result_controller.ActivityResultObservableActivity
import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

class BookingActivity : ActivityResultObservableActivity() {

    private lateinit var navGraph: NavGraph
    private lateinit var navHostFragment: NavHostFragment
    private val bookingViewModel: BookingViewModel by viewModels()
    /**
     * Overwritten in onCreate, which falls back to the same "Airlines" value when the extra is
     * absent.
     */
    var category: String = "Airlines" // Default category
    private var serviceList: ArrayList<Services.Data>? = null
    private val TAG = "BookingActivity"
    lateinit var  servicesViewModel : ServicesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booking)

        // Initialize NavHostFragment and NavGraph
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The inflated graph is only attached to the controller later, once routing has picked its
        // start destination.
        navGraph = navHostFragment.navController.navInflater.inflate(R.navigation.booking_navigation)

        // Get data from intent
        category = intent.getStringExtra("UTILITY_TYPE") ?: "Airlines"
        // This is null when the extra is missing, which the check below treats like an empty list.
        serviceList = intent.getParcelableArrayListExtra<Services.Data>("PRODUCT_LIST")
        servicesViewModel = ModelProvider.get(this, ServicesViewModel::class.java)

        // Check if we have products to show
        if (serviceList.isNullOrEmpty()) {
            // The return keeps routeProduct from running, since it would pass an empty list to the
            // flight form.
            navigateToComingSoon()
            return
        }

        // Route based on category
        routeProduct()
    }

    private fun navigateToComingSoon() {
        // The start destination must be set before setGraph, because the controller navigates to
        // it when the graph is attached.
        navGraph.setStartDestination(R.id.comingSoonFragment)
        navHostFragment.navController.setGraph(navGraph)
    }

    private fun routeProduct() {
        val args = Bundle().apply {
            // The key matches the intent extra's name, so the flight form reads the list under
            // "PRODUCT_LIST".
            putSerializable("PRODUCT_LIST", serviceList)
        }

        when {
            // Airlines go to the flight form
            category.contains("Airlines", ignoreCase = true) -> {
                navGraph.setStartDestination(R.id.flightFormFragment)
                navHostFragment.navController.setGraph(navGraph, args)
            }
            // Bus goes to coming soon
            category.contains("Bus", ignoreCase = true) -> {
                navigateToComingSoon()
            }
            // Default to coming soon for unknown categories
            else -> {
                navigateToComingSoon()
            }
        }
    }
}
