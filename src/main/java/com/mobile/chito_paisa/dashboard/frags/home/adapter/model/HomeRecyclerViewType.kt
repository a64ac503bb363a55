/*
 * Enumerates home row kinds, each with a label and holder number; UTILITYSERVICE (4) is declared
 * before OFFERVIEW (3).
 */
package com.mobile.chito_paisa.dashboard.frags.home.adapter.model

enum class HomeRecyclerViewType(val type: String, val holderType: Int) {
    DASHBOARDTOP("Dashboard", 0),
    TOPSERVICE("TopService", 1),
    KYCVIEW("KycView", 2),
    UTILITYSERVICE("UtilityService", 4),
    OFFERVIEW("OfferView", 3)

}
