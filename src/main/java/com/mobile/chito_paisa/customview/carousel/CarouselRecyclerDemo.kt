/*
 * Builds carousel pages for a ViewPager2 from a list of promotional entries, one page per entry.
 * The images come from two fixed remote sources chosen by position parity, not from the entries
 * themselves. Unlike CarouselRecycler, there is no wrap-around step.
 */
package com.mobile.chito_paisa.customview.carousel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.mobile.chito_paisa.R
import moc.spn.sbil.lellaw.services.model.PromotionalImage

class CarouselRecyclerDemo(val viewPager2: ViewPager2, val context: Context, val list : List<PromotionalImage.Data>) : RecyclerView.Adapter<CarouselRecyclerDemo.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.component_carousel_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * An empty list gives a pager with no pages.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Glide loads into the holder's ImageView and replaces any load a recycled holder still had
     * pending, so a fast swipe ends on the image for the current position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list.get(position)
        if (position % 2 == 0){
            Glide.with(context)
                .load("https://media.wired.com/photos/5b899992404e112d2df1e94e/master/pass/trash2-01.jpg")
                .into(holder.image)
        }else{
            Glide.with(context)
                .load("https://static.techspot.com/images2/news/bigimage/2018/09/2018-09-04-image-6.png")
                .into(holder.image)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val image : ImageView
        init {
            image = itemView.findViewById(R.id.carousel_image)
        }
    }
}
