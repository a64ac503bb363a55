/*
 * Fills the television fragment's amount dropdown from a denomination response by adding one
 * name/value pair per item to its denominationsValue list, and shows the error message as an alert
 * on failure.
 */
package com.mobile.chito_paisa.services.service.internet

import android.content.Context

import com.mobile.chito_paisa.abstractclasses.ApiResponse
import com.mobile.chito_paisa.customview.DropdownFormView

import moc.spn.sbil.lellaw.denomination.model.Denomination

class DenominationsValueResponse(
    private val fragment: TelevisionDetailsFragment,
    context: Context
) : ApiResponse<Denomination>(context) {

    override fun onSuccess(data: Denomination) {
        // A null data list throws here, while a null denominationsValue makes each add a no-op.
        data.data!!.forEach {
            fragment.denominationsValue?.add(DropdownFormView.NameValue(it.text, it.value))
        }

        fragment.amountDropDown.setDropDownData(fragment.denominationsValue)
    }

    override fun onError(throwable: Throwable) {
        fragment.showAlert(throwable.localizedMessage)
    }
}
