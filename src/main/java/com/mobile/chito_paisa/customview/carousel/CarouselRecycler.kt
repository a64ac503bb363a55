/*
 * Supplies pages for a ViewPager2 carousel with a fixed page count, alternating between two remote
 * banner images that Glide loads by page parity. Binding also drives navigation. When the last
 * page is bound while it is already the pager's current item, the adapter scrolls the pager back
 * to the first page.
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

/**
 * count alone sets the number of pages; 0 gives an empty pager, and the wrap check can then never
 * match.
 */
class CarouselRecycler(
    val viewPager2: ViewPager2,
    val context: Context,
    val count: Int
) : RecyclerView.Adapter<CarouselRecycler.ViewHolder>() {
    private val runnable : Runnable = Runnable { }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.component_carousel_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return count
    }

    /**
     * Even positions get one image and odd positions the other, so with count 5, pages 0, 2 and 4
     * look the same.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position % 2 == 0){
            Glide.with(context)
                .load("https://piunikaweb.com/wp-content/uploads/2019/08/oneplus_7_pro_5g_experience_the_power_of_5g_banner-750x354.jpg")
                .into(holder.image)
        } else {
            Glide.with(context)
                .load("https://2.bp.blogspot.com/-lq2mI6X229o/XNr2glfzW-I/AAAAAAABKQo/NqxpbIllrDUtrC5GQ8BMtaS6KGFAOHjtACLcBGAs/s1600/oneplus-7.png")
                .into(holder.image)
        }

        // Wrap back to the first page once the last one is bound while it is the page shown
        if (position == count-1 && viewPager2.currentItem == position){
            // With count 4 this fires only for position 3 while currentItem is 3; the true
            // argument makes the move back a smooth scroll across the pages.
            viewPager2.setCurrentItem(0, true)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val image : ImageView
        init {
            image = itemView.findViewById(R.id.carousel_image)
        }
    }
}
