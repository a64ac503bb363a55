/*
 * Enumerates three load states, each carrying a display label string.
 */
package com.mobile.chito_paisa.dashboard.frags.home.adapter.model

enum class HomeRecyclerViewState(val type: String) {
    LOADING("Loading"),
    SUCCESS("Success"),
    FAILED("Failed"),
}
