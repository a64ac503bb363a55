/*
 * Chooses the first screen of a utility payment from the intent. An empty product list shows a
 * coming-soon page, and a "Credit Card" type opens the single-service parent with the first
 * product. Any other type opens the list-based parent with every product. The fragment is added
 * only on a fresh start, because after recreation the fragment manager restores the one already
 * added.
 */
package com.mobile.chito_paisa.services.utility

import android.os.Bundle
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.base.BaseFragment
import com.mobile.chito_paisa.commonFragments.ComingSoonFragment
import com.mobile.chito_paisa.customview.intent_result_controller.ActivityResultObservableActivity
import moc.spn.sbil.lellaw.services.model.Services

class UtilityActivity : ActivityResultObservableActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_utility_second)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        val type = intent.getStringExtra("UTILITY_TYPE")
        // The cast throws if the PRODUCT_LIST extra is missing, so the empty check below only
        // covers a present but empty list.
        val dataList = intent.getParcelableArrayListExtra<Services.Data>("PRODUCT_LIST") as ArrayList<Services.Data>
        val fragment: BaseFragment? =
            dataList.let { itemList ->
                if (itemList.isEmpty()) {
                    ComingSoonFragment()
                } else {
                    if (type == "Credit Card") {
                        // Only itemList[0] is passed; any further credit card products are not
                        // shown.
                        SingleUtilityParentFragment.newInstance(type, itemList[0])
                    } else {
                        UtilityParentFragment.newInstance(type, itemList)
                    }
                }
            }
        if (savedInstanceState == null) fragment?.let {
            supportFragmentManager.beginTransaction().add(R.id.utilityContainer, it).commit()
        }
    }
}
