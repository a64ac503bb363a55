/*
 * Hosts one utility service inside the activity's payment navigation host. newInstance packs the
 * category and one product into arguments. onViewCreated inflates the single-service graph, and
 * handleNavigation picks its start screen from the category, passing those same arguments on.
 * mActivity must be set before onViewCreated, since the nav controller is looked up through it.
 * onBackPressed keeps the user on the start screens and pops any deeper one.
 */
package com.mobile.chito_paisa.services.utility

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import moc.spn.sbil.lellaw.services.model.Services

class SingleUtilityParentFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(category: String?, services: Services.Data) =
            SingleUtilityParentFragment().apply {
                arguments = Bundle().apply {
                    putString("UTILITY_TYPE", category)
                    // PRODUCT_LIST holds a single Services.Data here, unlike the list stored under
                    // the same key by UtilityGridFragment and the activities.
                    putParcelable("PRODUCT_LIST", services)
                }
            }
    }

    lateinit var mActivity: UtilityActivity
    private val TAG = "SingleUtilityFragment"
    private lateinit var navController: NavController
    private lateinit var navGraph: NavGraph

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is UtilityActivity) {
            mActivity = context
        }
        // mActivity is set only when the host is a UtilityActivity; onViewCreated and
        // onBackPressed both read it.
        if (requireActivity() is UtilityActivity) {
            mActivity = requireActivity() as UtilityActivity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_single_utility_parent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController =
            Navigation.findNavController(mActivity, R.id.utility_payment_host_fragment)
        navGraph = navController.navInflater.inflate(R.navigation.utility_single_service_navigation)
        handleNavigation()
    }

    private fun handleNavigation() {
        // Any other category, or a missing one, leaves the controller's graph untouched.
        when (arguments?.getString("UTILITY_TYPE")) {
            "Data Pack" -> {
                navGraph.setStartDestination(R.id.dataPackPackageListFragment)
                navController.setGraph(navGraph, arguments)
            }
            "Credit Card" -> {
                navGraph.setStartDestination(R.id.creditCardForm)
                navController.setGraph(navGraph, arguments)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        val navController = Navigation.findNavController(mActivity, R.id.utility_payment_host_fragment)
        val currentDestination = navController.currentDestination?.id

        // On either start screen nothing is popped and true is returned; on a deeper screen one
        // entry is popped and false is returned.
        return if (currentDestination == R.id.dataPackPackageListFragment || currentDestination == R.id.creditCardForm) {
            true
        } else {
            navController.popBackStack()
            false
        }
    }

}
