/*
 * Holds an offer row, resolving its root constraint layout and custom offer view once at
 * construction so binding code can reach them directly.
 */
package com.mobile.chito_paisa.dashboard.frags.home.adapter.viewholder

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.DashboardOfferView

class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var offerMainView: ConstraintLayout = itemView.findViewById(R.id.offerMainView)
    var dashboardOfferView: DashboardOfferView = itemView.findViewById(R.id.dashboardOfferView)
}
