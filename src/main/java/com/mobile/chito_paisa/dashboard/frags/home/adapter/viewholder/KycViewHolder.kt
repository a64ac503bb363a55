/*
 * Wraps an inflated KYC row view without looking up any child views.
 */
package com.mobile.chito_paisa.dashboard.frags.home.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class KycViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
