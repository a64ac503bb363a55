/*
 * Shows airline entries as selectable tiles with an icon and a name, and gives the selected tile a
 * distinct background. A tap sets isSelected so that only the tapped entry is true, passes that
 * entry to the listener, and then rebinds every row. Selection lives on the items of the list
 * passed in, so the caller's list sees each change. A tile's icon is first loaded from the item
 * itself and is then replaced by the matching entry from FlightContracts.airlines.
 */
package com.mobile.chito_paisa.services.bookings.flight.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.services.bookings.flight.FlightContracts
import com.mobile.chito_paisa.services.bookings.flight.model.FlightTime

class FlightAirlineFilterAdapter(
  val context: Context,
  val airlineImageList: ArrayList<FlightTime>,
  var listener: (FlightTime) -> Unit
) : RecyclerView.Adapter<FlightAirlineFilterAdapter.ViewHolder>() {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.airline_flight_filter_item_layout, null)
    )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val currentItem = airlineImageList[position]
    Glide.with(context).load(currentItem.extra).into(holder.imageView)
    holder.titleView.text = currentItem.name
    // isSelected must be set before binding, because a null value throws here.
    if (currentItem.isSelected!!) {
      holder.flightImageLayout.background =
        ContextCompat.getDrawable(context, R.drawable.bg_selected_time)
    } else {
      holder.flightImageLayout.background =
        ContextCompat.getDrawable(context, R.drawable.bg_unselected_time)
    }

    // Rebinding all rows after the tap is what moves the selected background from the old tile to
    // the new one, since the old tile's flag is cleared but its view is not redrawn otherwise.
    holder.rootLayout.setOnClickListener {
      toogleSelection(position, holder)
      listener.invoke(currentItem)
      notifyDataSetChanged()
    }

    setFLightIcon(currentItem, holder)
  }

  // Marks only the item at the given position as selected
  private fun toogleSelection(position: Int, holder: ViewHolder) {
    try {
      airlineImageList.forEachIndexed { index, item ->
        item.isSelected = index == position
      }
    } catch (e: Exception) {

    }

  }

  private fun setFLightIcon(currentItem: FlightTime, holder: ViewHolder) {
    FlightContracts.airlines.forEach {
      if (currentItem.value.equals(it.value, false)) {
        Glide.with(context).load(it.extra).into(holder.imageView)
      }
    }
  }

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.airline_view)
    val titleView: TextView = itemView.findViewById(R.id.title)
    val rootLayout: LinearLayout = itemView.findViewById(R.id.root_layout)
    val flightImageLayout: LinearLayout = itemView.findViewById(R.id.flight_img_layout)

  }

  override fun getItemCount(): Int {
    return airlineImageList.size
  }
}
