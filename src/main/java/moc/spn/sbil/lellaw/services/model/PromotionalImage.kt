/*
 * Models the promotional image response: a nullable list of Data entries, each holding one image's
 * fields as nullable strings.
 */
package moc.spn.sbil.lellaw.services.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class PromotionalImage : NpsModel() {

    var data: List<Data>?=null

    class Data : ResponseData(){

        var image_id: String?=null
        var image_title: String?=null
        var image_description:String?=null
        var promotional_image:String?=null
        var image_created_local_date:String?=null
        var promotion_expiry_date:String?=null
        var image_status:String?=null
        /**
         * order arrives as a String, so sorting on it unconverted compares text, and "10" would
         * come before "9".
         */
        var order:String?=null
        var function_type:String?=null
        var redirect_uri:String?=null
        var redirect_url:String?=null
    }
}
