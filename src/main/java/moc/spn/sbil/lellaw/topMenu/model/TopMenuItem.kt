package moc.spn.sbil.lellaw.topMenu.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class TopMenuItem : NpsModel() {
    /**
     * The list may be null, so callers must check it.
     */
    var data: List<Data>? = null

    class Data : ResponseData() {
        var service_name: String? = null
        var display_name: String? = null
        var order_position: Int? = null
        var service_logo: String? = null
        var uri: String? = null

    }
}
