/*
 * Models a login response whose data holds a login URL, a method, a capture URL and the
 * InputParams that go with them.
 */
package moc.spn.sbil.lellaw.conntetIps.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class ConnectIPSLogin : NpsModel() {
    var data: Data? = null

    class Data : ResponseData() {
        var input_params: InputParams? = null
        var login_url: String? = null
        var method: String? = null
        var captureurl: String? = null
    }
}
