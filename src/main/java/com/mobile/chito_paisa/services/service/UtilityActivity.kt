/*
 * Screen that hosts a navigation graph for one utility category and chooses the graph and start
 * screen to show. onCreate takes the category and a product list from the intent and normalises
 * the category. It then either sets the top-up graph straight from those products or fetches
 * services through ServicesViewModel and picks a form by product type id. The services list is
 * shared state: getProductId and getRequiredService search it, and getProductList replaces its
 * contents before they run.
 */
package com.mobile.chito_paisa.services.service

import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.component.ContactFetchWithIndicator
import com.mobile.chito_paisa.customview.intent_result_controller.ActivityResultObservableActivity
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import java.util.Locale
import moc.spn.sbil.lellaw.services.ServicesViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider

class UtilityActivity : ActivityResultObservableActivity() {
    lateinit var servicesViewModel: ServicesViewModel
    lateinit var category: String
    var services = ArrayList<Services.Data>()
    val TAG = "UtilitiesServicesActivi"
    lateinit var navHostFragment: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_utility)
        // The extras must carry UTILITY_TYPE and PRODUCT_LIST; the !! calls throw if either is
        // missing.
        if (!intent.extras!!.isEmpty) {
            category = intent.extras!!.getString("UTILITY_TYPE")!!
            services = intent.getParcelableArrayListExtra("PRODUCT_LIST")!!
        }
        // The label is renamed before any matching, so later lookups search for "Rcpin", not
        // "Recharge Pin".
        if (category.equals("Recharge Pin", true)) {
            category = "Rcpin"
        }
        servicesViewModel = ModelProvider.get(this, ServicesViewModel::class.java)
        Log.d(TAG, "onCreate category: $category")
        if (category.equals("Credit Card", true)) {
            routeForCreditCard(category)
        }
        //Topup and Landline both use the top-up navigation graph
        else if (category.equals("Topup", true) || category.equals("Landline", true)) {
            routeForTopUp(category)
        } else {
            getProductList()
        }
    }

    fun getProductId(): String? {
        // This is a case-insensitive substring test, so category "electricity" matches a txn_type
        // such as "Electricity Bill". The first match wins, and null means no entry fits.
        for (i in services) {
            if (i.txn_type.lowercase(Locale.getDefault())
                    .contains(category.lowercase(Locale.getDefault()))
            ) {
                Log.i(TAG, "getProductId: ${i.product_label} ${i.product_type_id}")
                return i.product_type_id
            }
        }
        return null
    }

    private fun getProductList() {
        showProgress()
        servicesViewModel.getServices(object : ApiResponse<Services>(this@UtilityActivity) {
            override fun onSuccess(result: Services) {
                dismissProgress()
                if (result.isSuccessful) {
                    //setting navigation graph for the selected service
                    //If no graph is defined setting Coming Soon navigation graph
                    navHostFragment =
                        supportFragmentManager.findFragmentById(R.id.nav_host_utility)!! as NavHostFragment
                    var inflater = navHostFragment.navController.navInflater
                    var graph = inflater.inflate(R.navigation.nav_utility)
                    // Replaces the intent's list with the server data, so getProductId and
                    // getRequiredService search the fresh products.
                    services.clear()
                    services.addAll(result.data!!)
                    Log.i(
                        TAG,
                        "onCreate: category $category name $category productid ${getProductId()}"
                    )
                    // If no product id matches, the callback returns here and no graph is set on
                    // the host.
                    val productTypeId = getProductId() ?: return
                    val bundle = bundleOf(
                        "INTENT_CATEGORY_NAME" to category,
                        "INTENT_PRODUCT_TYPE_ID" to productTypeId
                    )

                    // Looks up by exact label rather than by txn_type substring. For example, a
                    // service labelled "Internet" with id "4" opens internetFormFragment, while an
                    // unknown id or a missing label falls back to the coming-soon screen.
                    when (getRequiredService(category)?.product_type_id) {
                        "3" -> graph.setStartDestination(R.id.televisionFormFragmentA)
                        "4" -> graph.setStartDestination(R.id.internetFormFragment)
                        "6" -> graph.setStartDestination(R.id.electricityFormFragment)
                        else -> graph.setStartDestination(R.id.commingsoonFragment)
                    }
                    // The bundle becomes the start destination's arguments, giving the form the
                    // category name and the product type id.
                    navHostFragment.navController.setGraph(graph, bundle)

                } else
                    showAlert("Products Coming Soon",false) { _: DialogInterface, _: Int -> }
            }

            override fun onError(t: Throwable) {
                dismissProgress()
                showAlert(t.message)
            }
        })
    }

    /**
     * Returns the first service whose product_label equals name, ignoring case, or null.
     */
    fun getRequiredService(name: String): Services.Data? {
        for (i in services) {
            if (name.equals(i.product_label, true)) {
                return i
            }
        }
        return null
    }

    private fun routeForTopUp(serviceName: String) {
        var bundle = Bundle()
        // Nothing is routed when the product list is empty.
        if (services.size != 0) {
            // The comparison here is case-sensitive, so only the exact string "Topup" selects the
            // phone type; every other name, including "Landline", gets the landline type. Both
            // branches pass the same product list to the top-up graph.
            if (serviceName == ("Topup")) {
                bundle.putString(
                    "TOPUP_TYPE",
                    (ContactFetchWithIndicator.PhoneTYPE)
                )
                bundle.putParcelableArrayList("PRODUCT_LIST", services)
                findNavController(R.id.nav_host_utility).setGraph(
                    R.navigation.topup_navigation,
                    bundle
                )
            } else {
                bundle.putString(
                    "TOPUP_TYPE",
                    ContactFetchWithIndicator.LandlineTYPE
                )
                bundle.putParcelableArrayList("PRODUCT_LIST", services)
                findNavController(R.id.nav_host_utility).setGraph(
                    R.navigation.topup_navigation,
                    bundle
                )
            }
        }
    }

    private fun routeForCreditCard(serviceName: String) {
    }
}
