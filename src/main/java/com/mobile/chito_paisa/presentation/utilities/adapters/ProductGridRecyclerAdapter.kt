/*
 * Adapts a list of service products to grid cells. Each cell shows the product logo, loaded by
 * Glide, and the product label, and a tap hands that product to the OnGridItemSelected listener.
 * The list is read at bind time, so the owner must notify the adapter after changing it.
 */
package com.mobile.chito_paisa.presentation.utilities.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.services.service.OnGridItemSelected
import moc.spn.sbil.lellaw.services.model.Services

class ProductGridRecyclerAdapter(
    val context: Context,
    val dataList: ArrayList<Services.Data>,
    private val listener: OnGridItemSelected
) :
    RecyclerView.Adapter<ProductGridRecyclerAdapter.ViewHolder>() {
    /**
     * attachToRoot is false because RecyclerView adds the view itself, and passing parent still
     * gives the view the grid's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.layout_recycler_product_grid_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        Glide.with(context).load(data.product_logo).into(holder.image)
        // A fresh listener on each bind captures the item at this position, so a recycled cell
        // reports the product it now shows.
        holder.itemView.setOnClickListener {
            listener.clickGridItem(data)
        }
        holder.title.text = data.product_label
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.product_image)
        val cashbackView: LinearLayout = itemView.findViewById(R.id.cashback_view)
        val cashBackTextView: TextView = itemView.findViewById(R.id.cashback_text_view)
        val title: TextView = itemView.findViewById(R.id.title)
    }
}
