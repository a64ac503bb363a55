package com.mobile.chito_paisa.agents

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * Implements ClusterItem so map clustering can group agent markers; equality is by value.
 */
data  class CPAgentsDetail(
    override val position: LatLng,
    override val title: String,
    override val snippet: String
) : ClusterItem
