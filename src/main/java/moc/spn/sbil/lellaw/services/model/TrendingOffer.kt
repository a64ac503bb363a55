/*
 * Models a list of trending offers, each with image fields and an optional detail block made only
 * of nullable strings.
 */
package moc.spn.sbil.lellaw.services.model

import moc.spn.sbil.lellaw.abstractclass.NpsModel
import moc.spn.sbil.lellaw.abstractclass.ResponseData

class TrendingOffer : NpsModel() {

    var data: List<Data>? = null

    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor. Equals,
     * hashCode and copy consider only these four properties, and trending_detail cannot be
     * reassigned after construction.
     */
    data class Data(var image_id: String? = null,
                    var image_title: String? = null,
                    var promotional_image: String? = null,
                    val trending_detail: TrendingDetail? = null
    ) : ResponseData() {
    }

    class TrendingDetail : ResponseData() {

        var order: String? = null

        var image_status: String? = null

        var image_description: String? = null

        var redirect_uri: String? = null

        var redirect_url: String? = null

        var image_created_local_date: String? = null

        var promotion_expiry_date: String? = null

        var function_type: String? = null
        var trendingDescription:String? = null
        var trendingUrl:String? = null

    }
}
