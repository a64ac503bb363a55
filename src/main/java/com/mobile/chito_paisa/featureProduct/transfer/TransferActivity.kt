/*
 * Hosts the bank transfer flow in a navigation host. It inflates the transfer navigation graph and
 * forces the option list as its start destination. Back presses either close the screen, when the
 * option list is showing, or pop the navigation back stack.
 */
package com.mobile.chito_paisa.featureProduct.transfer

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.intent_result_controller.ActivityResultObservableActivity

class TransferActivity : ActivityResultObservableActivity() {

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer)

        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        navController = Navigation.findNavController(this, R.id.transfer_host_fragment)
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(R.navigation.transfer_navigation)
        // Setting the start destination before assigning the graph makes the option list the root,
        // whatever the XML declares.
        graph.setStartDestination(R.id.bankTransferOptionListFragment)
        navController.graph = graph

    }

    override fun onBackPressed() {
        val currentDestination = navController.currentDestination
        if (currentDestination?.id == R.id.bankTransferOptionListFragment) {
            finish() // Close the activity if it's the home fragment
        } else {
            navController.popBackStack() // Navigate back to the previous destination
        }
    }

}
