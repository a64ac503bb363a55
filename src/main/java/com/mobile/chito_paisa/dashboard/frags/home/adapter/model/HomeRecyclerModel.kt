/*
 * Ties a home row's view type to its state-and-payload data.
 */
package com.mobile.chito_paisa.dashboard.frags.home.adapter.model

class HomeRecyclerModel(val viewType: HomeRecyclerViewType, val data: HomeRecyclerDataModel) {
}
