/*
 * Shows a list of image URLs, one item each, loading every URL with Glide into the offer image
 * view of an inflated OffersLayoutBinding; lists arrive through submitList, and
 * StringsDiffCallback decides which items changed.
 */
package com.mobile.chito_paisa.dashboard.frags.offer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mobile.chito_paisa.databinding.OffersLayoutBinding

class OffersAdapter : ListAdapter<String, OffersAdapter.ViewHolder>(StringsDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            OffersLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setImage(getItem(position))
    }

    class ViewHolder(private val binding: OffersLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Glide binds the load to the item's context, and a new load into the same image view
         * replaces the earlier one when a holder is rebound.
         */
        fun setImage(url: String) {
            Glide.with(binding.root.context)
                .load(url)
                .into(binding.offerImageView)

        }


    }
}
