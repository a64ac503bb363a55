/*
 * Models a feedback-submission response whose Data holds a message and the id given to the
 * feedback.
 */
package moc.spn.sbil.lellaw.misc.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class SendFeedBack : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var message: String? = null
        var feed_back_id: String? = null
    }
}
