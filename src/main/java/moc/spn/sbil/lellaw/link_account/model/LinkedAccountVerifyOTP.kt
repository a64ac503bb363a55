/*
 * Holds an OTP verification result whose optional data block gives the available balance and link
 * id.
 */
package moc.spn.sbil.lellaw.link_account.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class LinkedAccountVerifyOTP : NpsModel(){
    var data: Data? = null
    class Data : ResponseData(){
        var AvailableBalance: String? = null
        var link_id: String? = null
    }
}
