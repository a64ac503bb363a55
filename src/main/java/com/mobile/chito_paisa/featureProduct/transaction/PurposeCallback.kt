/*
 * Fills the purpose dropdown of SendRequestFragment from the purposes reply, then reselects any
 * purpose chosen earlier. Failures only show an alert.
 */
package com.mobile.chito_paisa.featureProduct.transaction

import androidx.fragment.app.FragmentActivity
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.customview.DropdownFormView
import moc.spn.sbil.lellaw.catalog.model.Purpose

class PurposeCallback(
    private val owner: SendRequestFragment,
    activity: FragmentActivity
) : ApiResponse<Purpose>(activity) {

    override fun onSuccess(result: Purpose) {
        owner.dismissProgress()
        if (result.isSuccessful) {
            // Appends to purposeData, which getPurpose clears before each request, so a reload
            // does not stack items.
            for (data in result.data!!) {
                owner.purposeData.add(DropdownFormView.NameValue(data.text, data.value))
            }
            owner.purposeV.setDropDownData(owner.purposeData)
            // The stored purpose value is reapplied only after the items are set, because
            // selecting by value needs the items present.
            if (owner.selectedPurpose?.isNotEmpty()!!) {
                owner.purposeV.setSelectionFromValue(owner.selectedPurpose)
            }
        } else {
            owner.showAlert(result.message)
        }
    }

    override fun onError(throwable: Throwable) {
        owner.dismissProgress()
        owner.showAlert(throwable.localizedMessage)
    }
}
