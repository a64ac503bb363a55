/*
 * Fills the payment detail form from the plan picked in the catalog dialog, writing its name, id
 * and amount into the form's views and the fragment's fields, then shows the plan list.
 */
package com.mobile.chito_paisa.commonFragments

import android.view.View
import com.mobile.chito_paisa.catalog.CatalogServiceDialogFragment
import com.mobile.chito_paisa.module.ModelService

class SkyPlanSelectListener(private val fragment: PaymentDetailFragment) : CatalogServiceDialogFragment.OnCatalogClicked {

    /**
     * A null model sets every field and view it touches to null.
     */
    override fun CatalogClicked(model: ModelService?) {
        fragment.planET.mEditText.setText(model?.servicePlan)
        fragment.plan_id_et.setText(model?.servicePlanId)
        fragment.planId = model?.servicePlanId
        fragment.planName = model?.servicePlan
        fragment.plan_amount.setText(model?.servicePlanAmount)
        // Here fragment.amount holds the raw servicePlanAmount, the same value the view shows.
        fragment.amount = model?.servicePlanAmount
        fragment.list_plan.visibility = View.VISIBLE
    }
}
