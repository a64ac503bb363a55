package com.mobile.chito_paisa.dashboard.frags.offer

import androidx.recyclerview.widget.DiffUtil

/**
 * Offer images are told apart by their address.
 */
class StringsDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
}
