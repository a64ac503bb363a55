/*
 * Pairs a load state with an untyped payload for one home row.
 */
package com.mobile.chito_paisa.dashboard.frags.home.adapter.model

class HomeRecyclerDataModel(var viewState: HomeRecyclerViewState, var data: Any) {

}
