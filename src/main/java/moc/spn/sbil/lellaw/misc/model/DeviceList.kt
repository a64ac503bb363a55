/*
 * Models a response listing devices. Each Data entry holds strings for app and OS version, model,
 * name, type, expiry date, last login date, an id and a primary flag.
 */
package moc.spn.sbil.lellaw.misc.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class DeviceList : NpsModel() {
    var data: ArrayList<Data>? = null

    class Data : ResponseData() {
        var app_version: String? = null
        var device_info: String? = null
        var device_model: String? = null
        var device_name: String? = null
        var device_type: String? = null
        var expiry_date: String? = null
        var id: String? = null
        var is_primary: String? = null
        var last_login_date: String? = null
        var os_version: String? = null
    }
}
