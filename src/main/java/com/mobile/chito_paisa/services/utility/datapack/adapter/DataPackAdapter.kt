/*
 * Lists data package catalog entries in a RecyclerView and reports the one the user taps.
 * onCreateViewHolder inflates a row and wraps it in a ViewHolder that caches its child views.
 * onBindViewHolder fills those views from the entry at that position and sets a click listener
 * that hands an entry to the selectedDataPackage callback. Every row shows the same logo, taken
 * from the selected service rather than from the entry.
 */
package com.mobile.chito_paisa.services.utility.datapack.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.utils.currencyFormat
import java.util.ArrayList
import moc.spn.sbil.lellaw.services.model.NcellPackage
import moc.spn.sbil.lellaw.services.model.Services

class DataPackAdapter(
    val context: Context,
    private val dataPackageList: ArrayList<NcellPackage.ServicesCatalog>,
    val selectedService: Services.Data?,
    private var selectedDataPackage: (NcellPackage.ServicesCatalog) -> Unit
) :
    RecyclerView.Adapter<DataPackAdapter.ViewHolder>() {
    /**
     * Looks up the row's child views once, when the row is inflated, so each rebind reuses them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val packageName: TextView = itemView.findViewById(R.id.package_name)
        val imageView: ImageView = itemView.findViewById(R.id.image_view)
        val packagePrice: TextView = itemView.findViewById(R.id.package_rate)
        val packageExpiryDate: TextView = itemView.findViewById(R.id.package_expiry_date)
        val layout: LinearLayout = itemView.findViewById(R.id.layout)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.data_pack_item_layout, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The adapter holds the caller's list itself, not a copy, so the count follows any later
        // changes made to that list.
        return dataPackageList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val dataPack = dataPackageList[position]
        // Stores the bound entry on the row view, replacing whatever entry a recycled row held
        // before.
        holder.itemView.tag = dataPack
        holder.packageName.text = dataPack.text
        holder.packageExpiryDate.text = dataPack.extra3
        holder.packagePrice.text = dataPack.extra1.currencyFormat()
        // With a null selectedService the load is given a null model, so the row shows no product
        // logo.
        Glide.with(context)
            .load(selectedService?.product_logo)
            .into(holder.imageView)
        // Set on every bind, so a recycled row always ends up shown.
        holder.layout.isVisible = true
        // Casts the clicked view's tag to ServicesCatalog and passes it to the selectedDataPackage
        // callback.
        holder.layout.setOnClickListener { view ->
            selectedDataPackage(view.tag as NcellPackage.ServicesCatalog)
        }
    }

}
