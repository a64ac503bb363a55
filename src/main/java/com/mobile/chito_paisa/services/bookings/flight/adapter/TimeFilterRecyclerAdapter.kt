/*
 * Shows flight time-of-day filter options as single-choice rows, each with an image, a name and a
 * range. Tapping a row marks only that FlightTime as selected in timeArrayList and passes it to
 * listener. Every row is then redrawn so that each background follows its isSelected flag.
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
import com.mobile.chito_paisa.services.bookings.flight.model.FlightTime

class TimeFilterRecyclerAdapter(
    val context: Context,
    val timeArrayList: ArrayList<FlightTime>,
    val listener: (FlightTime) -> Unit
) : RecyclerView.Adapter<TimeFilterRecyclerAdapter.ViewHolder>() {



    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView : ImageView = itemView.findViewById(R.id.image_view)
        val timeTitle : TextView = itemView.findViewById(R.id.time_title)
        val timeRange : TextView = itemView.findViewById(R.id.time_range)
        val rootLayout : LinearLayout = itemView.findViewById(R.id.root_layout)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // With a null parent, the layout params from the item layout's root are not applied.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.time_flight_filter_item_layout, null)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val time = timeArrayList[position]

        //load image
        // time.extra : image source
        Glide.with(context).load(time.extra).into(holder.imageView)
        holder.timeTitle.text = time.name
        holder.timeRange.text = time.value
        // isSelected must be non-null for every item; it picks between the selected and unselected
        // backgrounds.
        if (time.isSelected!!) {
            holder.rootLayout.background = ContextCompat.getDrawable(context , R.drawable.bg_selected_time)
        }else{
            holder.rootLayout.background = ContextCompat.getDrawable(context , R.drawable.bg_unselected_time)
        }

        // Uses the position captured at bind time. notifyDataSetChanged then rebinds all rows, so
        // the previously selected row reverts to the unselected background.
        holder.rootLayout.setOnClickListener {
            toogleSelection(position,holder)
            listener(time)
            notifyDataSetChanged()
        }

    }

    /**
     * Walks the list with a counter matching each index, so tapping index 2 of 4 leaves the flags
     * false, false, true, false.
     */
    private fun toogleSelection(position: Int, holder: ViewHolder?) {
       try {
           var count = 0
           timeArrayList.forEach {
               if (count == position) {
                   it.isSelected = true
               }else {
                   it.isSelected = false
               }
               count += 1
           }
       }catch (e: Exception){

       }
    }


    override fun getItemCount(): Int {
        return timeArrayList.size
    }


}
