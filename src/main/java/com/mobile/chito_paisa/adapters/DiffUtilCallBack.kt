/*
 * Lets DiffUtil match driver payment entries across an old and a new list, then decide which
 * matched entries changed and must be rebound.
 */
package com.mobile.chito_paisa.adapters

import androidx.recyclerview.widget.DiffUtil
import moc.spn.sbil.lellaw.misc.model.PathaoDriverPayment

/**
 * Driver payment types are told apart by their title.
 */
class DiffUtilCallBack : DiffUtil.ItemCallback<PathaoDriverPayment.Data>() {
    override fun areItemsTheSame(oldItem: PathaoDriverPayment.Data, newItem: PathaoDriverPayment.Data): Boolean =
        oldItem.payment_title == newItem.payment_title

    /**
     * Fields outside these four never count as a change, so a row differing only there is not
     * rebound.
     */
    override fun areContentsTheSame(oldItem: PathaoDriverPayment.Data, newItem: PathaoDriverPayment.Data): Boolean =
        oldItem.payment_number == newItem.payment_number && oldItem.min_amount == newItem.min_amount &&
            oldItem.max_amount == newItem.max_amount && oldItem.amount_list == newItem.amount_list
}
