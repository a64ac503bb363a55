/*
 * Opens the QR payment flow with a slide-in animation. Its navigation graph starts at the QR
 * payment fragment, which receives the launching intent's extras plus is_payment_qr set to true as
 * its start arguments.
 */
package com.mobile.chito_paisa.qrPayment

import android.app.Activity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.Navigation
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity

class QrPaymentActivity: SessionActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_payment)
        overridePendingTransition(R.anim.enter_from_right,R.anim.exit_to_left)


        val intent = intent
        if (intent != null) {
            val bundle = Bundle()
            bundle.putAll(intent.extras)
            bundle.putBoolean("is_payment_qr", true)
            val navController: NavController =
                Navigation.findNavController(this as Activity, R.id.qrPaymentFragment)
            val navGraph: NavGraph = navController.navInflater.inflate(R.navigation.qr_payment_navigation)
            // The graph is inflated and its start destination set in code so that setGraph can
            // pass the merged bundle as that destination's arguments.
            navGraph.setStartDestination(R.id.qrPaymentFragment)
            navController.setGraph(navGraph, bundle)
        }



    }
}
