/*
 * Map marker for the clustering library: it stores a position, title and snippet and returns each
 * through ClusterItem's getters.
 */
package com.mobile.chito_paisa.agents

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

data  class CPAgentsDetail(
    private val position: LatLng,
    private val title: String,
    private val snippet: String
) : ClusterItem {
    override fun getPosition() = position
    override fun getTitle() = title
    override fun getSnippet() = snippet
}
