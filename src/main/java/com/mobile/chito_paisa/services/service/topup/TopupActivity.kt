/*
 * Starts the top-up flow. It reads the utility type and product list from the launching intent and
 * picks a phone or landline contact mode from the type. All three go to the top-up navigation
 * graph as start arguments, and the graph opens at the form screen.
 */
package com.mobile.chito_paisa.services.service.topup

import android.os.Bundle
import androidx.navigation.Navigation
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity
import com.mobile.chito_paisa.component.ContactFetchWithIndicator
import moc.spn.sbil.lellaw.services.model.Services

class TopupActivity : SessionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_topup)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)

        val type = intent.getStringExtra("UTILITY_TYPE")
        // The cast throws if the PRODUCT_LIST extra is absent, so every launcher must supply it.
        val dataList = intent.getParcelableArrayListExtra<Services.Data>("PRODUCT_LIST") as ArrayList<Services.Data>

        val navController = Navigation.findNavController(this@TopupActivity, R.id.topup_host_fragment)
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.topup_navigation)

        val bundle = Bundle().apply {
            // Only the exact string "Topup" selects phone mode; any other type, including a
            // missing one, falls to landline.
            if (type.equals("Topup")) {
                putString("TOPUP_TYPE",ContactFetchWithIndicator.PhoneTYPE)
            } else {
                putString("TOPUP_TYPE",ContactFetchWithIndicator.LandlineTYPE)
            }

            putString("UTILITY_TYPE", type)
            putParcelableArrayList("PRODUCT_LIST", dataList)
        }
        // Start the graph at the top-up form
        graph.setStartDestination(R.id.topupFormFragment)
        // The bundle becomes the start destination's arguments, so the form reads TOPUP_TYPE,
        // UTILITY_TYPE and PRODUCT_LIST from it.
        navController.setGraph(graph, bundle)

    }

}
