/*
 * Copies a plan picked in the catalog dialog into the payment fragment's fields and inputs, so the
 * transaction response can later read planName and amount, then makes the plan section visible.
 */
package com.mobile.chito_paisa.commonFragments

import android.view.View
import com.mobile.chito_paisa.catalog.CatalogServiceDialogFragment
import com.mobile.chito_paisa.module.ModelService
import com.mobile.chito_paisa.utils.currencyFormat

class WlinkPlanSelectListener(private val fragment: PaymentDetailFragment) : CatalogServiceDialogFragment.OnCatalogClicked {

    override fun CatalogClicked(model: ModelService?) {
        fragment.planET.mEditText.setText(model?.servicePlan)
        fragment.planId = model?.servicePlanId
        fragment.planName = model?.servicePlan
        fragment.amount = model?.servicePlanAmount
        fragment.plan_id_et.setText(model?.servicePlanId)
        // currencyFormat is applied only to the displayed text, and a null model still reaches it
        // through the nullable receiver.
        fragment.plan_amount.setText((model?.servicePlanAmount).currencyFormat())
        fragment.list_plan.visibility = View.VISIBLE
    }
}
