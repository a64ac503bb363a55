/*
 * Hosts the limits screen: shows its layout with a slide-in transition, then gives the layout's
 * navigation host its limits graph.
 */
package com.mobile.chito_paisa.limits

import android.os.Bundle
import androidx.navigation.Navigation
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity

class LimitsActivity : SessionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_limits)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)

        val navController = Navigation.findNavController(this, R.id.limits_host_fragment)
        // Setting the graph here makes the host show that graph's start destination.
        navController.graph = navController.navInflater.inflate(R.navigation.limits_navigation)
    }
}
