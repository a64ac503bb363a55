/*
 * Displays a list of CompleteModel title/subtitle pairs as rows in a RecyclerView. Each row's
 * colours, copy icon and click action are chosen from the row's text and position.
 * onCreateViewHolder inflates item_transaction_success_rec. onBindViewHolder first calls
 * bindCompleteModel so the holder's views are resolved, then resets the default colours and
 * applies overrides on top. Tapping a PIN row copies its subtitle and shows a toast.
 */
package com.mobile.chito_paisa.adapters

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.utils.copyToClipBoard

/**
 * The adapter reads the list by index on every bind and never copies it, so changes to the
 * caller's ArrayList appear on the next bind or refresh.
 */
class CommonCompleteModuleAdapter(private val list: ArrayList<CompleteModel>) :
    RecyclerView.Adapter<CommonCompleteModuleAdapter.ViewHolder>() {
    private val TAG = "CommonCompleteModuleAda"
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var title: AppCompatTextView
        lateinit var subTitle: AppCompatTextView
        lateinit var layout: LinearLayout
        /**
         * The layout's original colour lists are captured once per holder. A recycled row can then
         * be reset before any override, so a green or red subtitle does not carry over to the next
         * item.
         */
        val defaultTitleColors = itemView.findViewById<AppCompatTextView>(R.id.title).textColors
        val defaultSubTitleColors = itemView.findViewById<AppCompatTextView>(R.id.subTitle).textColors

        /**
         * The profile argument is not read here; the method only resolves the three lateinit
         * views. It must run before anything reads title, subTitle or layout, or those reads throw
         * UninitializedPropertyAccessException.
         */
        fun bindCompleteModel(profile: CompleteModel) {
            title = itemView.findViewById(R.id.title)
            subTitle = itemView.findViewById(R.id.subTitle)
            layout = itemView.findViewById(R.id.linear)
        }

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_transaction_success_rec,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.bindCompleteModel(list[position])
        val model = list[position]
        holder.title.text = model.title
        // Colours are reset before the status rules below, because a recycled holder may still
        // have an earlier row's override.
        holder.title.setTextColor(holder.defaultTitleColors)
        holder.subTitle.text = model.subTitle
        holder.subTitle.setTextColor(holder.defaultSubTitleColors)
        // Only the last two rows get status colouring; with 5 items, that is positions 3 and 4. A
        // "Cashback" title there turns the subtitle green. Otherwise "Success" or "Failed",
        // compared case-insensitively, picks green or red, and any other text gets the dark
        // fallback.
        if (position == list.size - 1 || position == list.size - 2)
            if (holder.title.text == "Cashback") {
                holder.subTitle.setTextColor(Color.parseColor("#49A83F"))
            } else {
                if (model.subTitle.equals("Success", ignoreCase = true))
                    holder.subTitle.setTextColor(Color.parseColor("#00A651"))
                else
                    if (model.subTitle.equals("Failed", ignoreCase = true))
                        holder.subTitle.setTextColor((Color.parseColor("#EB0000")))
                    else
                        holder.subTitle.setTextColor(Color.parseColor("#001833"))
            }
        // PIN rows, with or without a trailing " :", get a copy icon on the text's start side. All
        // other rows clear the compound drawables so a recycled row does not keep the icon.
        if (holder.title.text == "Recharge Pin" || holder.title.text == "Recharge Pin :" || holder.title.text=="Pin Number" || holder.title.text=="Pin Number :"
        ) {
            val drawable = ContextCompat.getDrawable(holder.itemView.context, R.drawable.ic_content_copy)
            holder.subTitle.compoundDrawablePadding = 20
            holder.subTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        } else {
            holder.subTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        try {
            val font: Typeface?

            if (model.title.equals("Contact Information", true) || model.subTitle!!.isEmpty()) {
                font = ResourcesCompat.getFont(holder.itemView.context, R.font.poppins_regular)
                holder.title.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.black
                    )
                )
            } else {
                font = ResourcesCompat.getFont(holder.itemView.context, R.font.poppins_regular)
            }
            holder.title.typeface = font
        } catch (e: Exception) {
            val font = ResourcesCompat.getFont(holder.itemView.context, R.font.poppins_regular)
            holder.title.typeface = font
        }

        // The title is read when the row is tapped, not when it is bound, so the action follows
        // whatever text the holder shows at that moment.
        holder.layout.setOnClickListener {
            if (holder.title.text == "Recharge Pin" || holder.title.text == "Recharge Pin :") {
                it.context.copyToClipBoard(holder.subTitle.text)
                Toast.makeText(it.context, "Recharge Pin copied", Toast.LENGTH_SHORT).show()
            } else {
                if (holder.title.text=="Pin Number" || holder.title.text=="Pin Number :") {
                    it.context.copyToClipBoard(holder.subTitle.text)
                    Toast.makeText(it.context, "Pin Number copied", Toast.LENGTH_SHORT).show()
                }
            }

        }
    }
}
