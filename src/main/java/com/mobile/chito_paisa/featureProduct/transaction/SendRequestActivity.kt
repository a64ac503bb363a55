/*
 * Hosts the send/request navigation graph. It copies the launch intent's extras into a Bundle that
 * becomes the start destination's arguments. It also handles back: from the start fragment it
 * finishes, and from any later screen it pops one entry.
 */
package com.mobile.chito_paisa.featureProduct.transaction

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.SessionActivity

class SendRequestActivity : SessionActivity() {
    private lateinit var navController: NavController
    /**
     * Arguments for the graph's start destination, which SendRequestFragment reads in onCreate.
     */
    val bundle: Bundle = Bundle()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_request)

        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)

        intent?.let {
            val amt = it.getStringExtra("amt")
            val subscriber_no = it.getStringExtra("subscriber_no")
            val type = it.getStringExtra("type")
            val isNotification =
                it.getBooleanExtra("from_notification", false)
            val isFromQRCode =
                it.getBooleanExtra("from_qr", false)
            // The intent must carry a TransactionType under "selectedType", or the non-null cast
            // fails.
            val selectedTransactionType =
                it.getSerializableExtra("selectedType") as TransactionType

            bundle.putString("amt", amt)
            bundle.putString("subscriber_no", subscriber_no)
            bundle.putString("type", type)
            bundle.putBoolean("from_notification", isNotification)
            bundle.putBoolean("from_qr", isFromQRCode)
            bundle.putSerializable("selectedType",selectedTransactionType)
            // Notification and QR extras are copied only when their flag is set, so the fragment
            // sees them only in those cases.
            if (isNotification) {
                val body = it.getStringExtra("body")
                bundle.putString("notification_body", body)
            }
            if(isFromQRCode){
                val agentName = it.getStringExtra("agent_name")
                bundle.putString("agent_name",agentName)
            }
            // setGraph(graph, bundle) hands bundle to the start destination as its arguments,
            // which is why the graph is inflated here.
            navController = Navigation.findNavController(this, R.id.send_request_host_fragment)
            val inflater = navController.navInflater
            val graph = inflater.inflate(R.navigation.send_request_navigation)
            graph.startDestination = R.id.send_request_Fragment
            navController.setGraph(graph, bundle)
        }
    }
    /**
     * The fragment's back button calls this directly. It leaves the activity only from the start
     * fragment and otherwise pops the navigation back stack.
     */
    override fun onBackPressed(){
        if (Navigation.findNavController(this, R.id.send_request_host_fragment)
                .currentDestination != null && Navigation.findNavController(
                this,
                R.id.send_request_host_fragment
            ).currentDestination?.id == R.id.send_request_Fragment
        ){
            finish()
        }
        else{
            Navigation.findNavController(this, R.id.send_request_host_fragment).popBackStack()
        }
    }

}
