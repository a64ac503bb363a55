/*
 * Lists outbound flights from a search result, one row per flight, with departure and arrival
 * times, the total amount passed through currencyFormat, refund text and an airline logo. Tapping
 * a row hands that flight item to the listener. The logo is chosen by matching words in the
 * airline name, not from FlightContracts. Each bind hides the saved-money label, and only
 * setCashBackView shows it again.
 */
package com.mobile.chito_paisa.services.bookings.flight.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.utils.currencyFormat

import moc.spn.sbil.lellaw.flight.model.Flight
import moc.spn.sbil.lellaw.flight.model.FlightModeDetail
import moc.spn.sbil.lellaw.services.model.Services

/**
 * The row count and row data come only from flightList.Outbound.
 */
class FlightListRecyclerAdapter(val context:Context,val flightList: Flight.Data,val product: Services.Data,var listener:(FlightModeDetail.FlightItem)->Unit):
RecyclerView.Adapter<FlightListRecyclerAdapter.ViewHolder>(){

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val flightTime: TextView = itemView.findViewById(R.id.flight_time)
    val returnFlightTime: TextView = itemView.findViewById(R.id.flight_return_time)
    val flightPrice: TextView = itemView.findViewById(R.id.price_text_view)
    val moneySaved: TextView = itemView.findViewById(R.id.save_money_tv)
    val refundableView: TextView = itemView.findViewById(R.id.non_refundable_tv)
    val flightImageView: ImageView = itemView.findViewById(R.id.airline_image_view)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    // Inflating against the parent without attaching it gives the row the parent's layout params,
    // and RecyclerView attaches the row itself.
    val itemLayout =
      LayoutInflater.from(parent.context).inflate(R.layout.layout_flight_list_item, parent, false)
    return ViewHolder(itemLayout)
  }

  override fun getItemCount(): Int {
    return flightList.Outbound.size
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val currentItem  = flightList.Outbound[position]
    holder.flightTime.text = currentItem.DepartureTime
    holder.returnFlightTime.text = currentItem.ArrivalTime
    holder.flightPrice.text = currentItem.TotalAmount.currencyFormat()
    holder.refundableView.text = currentItem.Refundable

    // The item captured at bind time is passed, so a tap reports the flight the row was last bound
    // to.
    holder.itemView.setOnClickListener {
      listener.invoke(currentItem)
    }

    setFLightIcon(currentItem,holder)

    // Hiding the label on every bind keeps a recycled row from showing saved-money text left over
    // from an earlier flight.
    holder.moneySaved.visibility=View.GONE
  }

  /**
   * Fills the saved-money label and makes it visible, undoing the hiding done in onBindViewHolder.
   */
  private fun setCashBackView(
    holder: ViewHolder,
    moneySaved: String
  ) {

    holder.moneySaved.text = moneySaved
    holder.moneySaved.visibility = View.VISIBLE
  }

  private fun setFLightIcon(currentItem: FlightModeDetail.FlightItem, holder: ViewHolder) {

    // Branches are checked in order, and the first case-insensitive substring match wins. For
    // example, "YETI AIRLINES" matches "yeti", and a name containing both "simrik" and "yeti" gets
    // the Simrik logo. Names that match no branch, such as one containing only "saurya", load
    // nothing.
    when {
      currentItem.AirlineName.contains("simrik",true) -> {
        Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_simrik)).into(holder.flightImageView)
      }
      currentItem.AirlineName.contains("yeti",true) -> {
        Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_yeti)).into(holder.flightImageView)
      }
      currentItem.AirlineName.contains("gunna",true) -> {
        Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_gunna)).into(holder.flightImageView)
      }
      currentItem.AirlineName.contains("buddha",true) -> {
        Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_buddhaairlines)).into(holder.flightImageView)
      }
      currentItem.AirlineName.contains("shree",true) -> {
        Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.ic_shree_airlines)).into(holder.flightImageView)
      }


    }

  }
}
