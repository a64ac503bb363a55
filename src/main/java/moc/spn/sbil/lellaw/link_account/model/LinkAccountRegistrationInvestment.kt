/*
 * Holds an investment-linked registration result: the data block gives capture and post URLs plus
 * a nested FormPostData holding data, link, transaction and timestamp strings, all nullable.
 */
package moc.spn.sbil.lellaw.link_account.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class LinkAccountRegistrationInvestment : NpsModel(){
    var data: Data? = null
    class FormPostData : ResponseData(){
        var Data: String? = null
        var LinkId: String? = null
        var TimeStamp: String? = null
        var TransactionId: String? = null
    }
    class Data : ResponseData(){
        var captureUrl: String? = null
        var formPostData: FormPostData? = null
        var postUrl: String? = null
    }
}
