/*
 * Fetches contact-us information by passing the request object as a string, the name "ContactUs"
 * and the result type to callConnect, then hands that call and the callback to callApi; it is
 * suspending, so it must run inside a coroutine.
 */
package moc.spn.sbil.lellaw.contactus

import android.content.Context

import moc.spn.sbil.lellaw.abstractclass.NpsRepository
import moc.spn.sbil.lellaw.api.OnNpsApiResult
import moc.spn.sbil.lellaw.api.callConnect
import moc.spn.sbil.lellaw.contactus.model.ContactUsDtos

class ContactUsRepo(context: Context) : NpsRepository(context) {

    suspend fun getContactUsInfo(onNpsApiResult: OnNpsApiResult<ContactUsDtos>) {
        callApi(
            apiInterface.callConnect(
                getRequestObject().toString(),
                "ContactUs",
                ContactUsDtos::class.java
            ), onNpsApiResult
        )
    }

}
