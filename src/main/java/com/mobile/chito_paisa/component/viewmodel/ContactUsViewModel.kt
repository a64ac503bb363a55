/*
 * Gives the UI contact information by passing each request to a repository built from the
 * application context. Results reach the caller's ApiResponse, not a return value.
 */
package com.mobile.chito_paisa.component.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.mobile.chito_paisa.abstractclasses.ApiResponse
import moc.spn.sbil.lellaw.contactus.ContactUsRepo
import moc.spn.sbil.lellaw.contactus.model.ContactUsDtos

class ContactUsViewModel(application: Application) : AndroidViewModel(application) {
    private val contactUsRepository: ContactUsRepo = ContactUsRepo(application)
    suspend fun getContactUsInfo(apiResponse: ApiResponse<ContactUsDtos>) {
        contactUsRepository.getContactUsInfo(apiResponse)
    }
}
