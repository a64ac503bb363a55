/*
 * Adapter that shows upload entries as rows from component_image_uploader, fills each row's text
 * from pages, and reports a tapped row's index to listener; updatePages swaps in a new list.
 */
package com.mobile.chito_paisa.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.utils.ImageUploader
import com.mobile.chito_paisa.utils.OnPositionClickListener

class UploaderRecycler(val context: Context, var pages: ArrayList<ImageUploader.UploaderData>?, val listener: OnPositionClickListener) :
    RecyclerView.Adapter<UploaderRecycler.ViewHolder>() {


    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * instead of animating single changes.
     */
    fun updatePages(pages : ArrayList<ImageUploader.UploaderData>) {
        this.pages = pages
        notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploaderRecycler.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.component_image_uploader, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int = pages!!.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.text.text = pages?.get(position)!!.text

        // The lambda captures the position from bind time, and that index goes to
        // listener.onClick; the image view is never set here.
        holder.itemView.setOnClickListener {
            Log.d("uploader:1===", position.toString())

           listener.onClick(position)
        }
    }

    /**
     * Finds the image and text views once per inflated row, so binding reuses them.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image_holder)
        val text: TextView = itemView.findViewById(R.id.text)
    }
}
