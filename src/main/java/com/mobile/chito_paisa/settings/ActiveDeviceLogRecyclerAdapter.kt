/*
 * Binds each device entry into a row. The title shows the name and model, two styled subtitles
 * show the app version and the formatted last-login time, and the row also has a primary marker,
 * an iOS or Android icon and a delete button. The delete button hands the entry back through the
 * listener. The adapter reads the list it was given directly, so contents the owner puts in that
 * list appear on the next bind. colorMyText applies a color span and a bold typeface span to the
 * part of a subtitle from index 13 to its end.
 */
package com.mobile.chito_paisa.settings

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mobile.chito_paisa.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import moc.spn.sbil.lellaw.misc.model.DeviceList

class ActiveDeviceLogRecyclerAdapter(val context: Context, private val deviceList: ArrayList<DeviceList.Data>, val listener: (DeviceList.Data) -> Unit) : RecyclerView.Adapter<ActiveDeviceLogRecyclerAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveDeviceLogRecyclerAdapter.ViewHolder {
        val view =
                LayoutInflater.from(parent.context).inflate(R.layout.layout_active_device_log_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ActiveDeviceLogRecyclerAdapter.ViewHolder, position: Int) {
        val data = deviceList[position]

        // Name "Pixel" and model "7" give "Pixel(7)", with no space before the bracket.
        holder.title.text = data.device_name + "(" + data.device_model + ")"
        val locationTxt =
                java.lang.String.format("App Version: " + data.app_version)
        // The pattern gives year/month/day with 24-hour time, in the default locale and time zone.
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
        // The string is read as milliseconds since the epoch: "1000" means one second after it.
        val netDate = Date(data.last_login_date!!.toLong())
        val loginDateTxt =
                java.lang.String.format("Last login on: " + sdf.format(netDate).toString())
        // 13 is the length of "App Version: ", so for "App Version: 2.1" only "2.1" is colored and
        // bolded.
        holder.subTitle.text = colorMyText(locationTxt, 13, locationTxt.length, ContextCompat.getColor(context, R.color.black))
        holder.lastLoggedInView.text = (colorMyText(loginDateTxt, 13, loginDateTxt.length, ContextCompat.getColor(context, R.color.black)))
        // Visibility of the login line is decided from the formatted date text.
        if (TextUtils.isEmpty(sdf.format(netDate))) {
            holder.lastLoggedInView.visibility = View.GONE
        } else {
            holder.lastLoggedInView.visibility = View.VISIBLE
        }
        // Only "Y", in either case, shows the primary marker; any other value hides it.
        if (data.is_primary.equals("Y", ignoreCase = true)) {
            holder.imgPrimary.visibility = View.VISIBLE
        } else {
            holder.imgPrimary.visibility = View.GONE
        }
        // Any device_type containing "ios", in any case, gets the Apple icon, and every other
        // value gets the Android one.
        if (data.device_type!!.contains("ios", ignoreCase = true)) {
            Glide.with(context).load(R.drawable.ic_apple).into(holder.imgDeviceType)
        } else {
            Glide.with(context).load(R.drawable.ic_android).into(holder.imgDeviceType)
        }
        // The click listener is set on each bind, so a recycled holder reports the entry it
        // currently shows.
        holder.btnDelete.setOnClickListener {
            listener(data)
        }
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    /**
     * Looks up the row's views once per holder, so later binds reuse the same references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<AppCompatTextView>(R.id.title)
        val subTitle = itemView.findViewById<AppCompatTextView>(R.id.sub_title)
        val lastLoggedInView = itemView.findViewById<AppCompatTextView>(R.id.last_logged_in)
        val imgDeviceType = itemView.findViewById<AppCompatImageView>(R.id.img_device_type)
        val mainLayout = itemView.findViewById<LinearLayout>(R.id.main_layout)
        val rootLayout = itemView.findViewById<LinearLayout>(R.id.root_layout)
        val btnDelete = itemView.findViewById<AppCompatImageView>(R.id.delete_option)
        val imgPrimary: AppCompatImageView = itemView.findViewById(R.id.primary_device_imageview)

    }

    // Colors and bolds the given range of the text
    private fun colorMyText(inputText: String, startIndex: Int, endIndex: Int, textColor: Int): CharSequence {
        // Both spans use exclusive bounds, so text later inserted at either edge is not styled.
        // setSpan throws if endIndex is past the text length or if startIndex is greater than
        // endIndex.
        val mySpannable: Spannable = SpannableString(inputText)
        val myTypefaceSpan = TypefaceSpan("roboto_bold")
        mySpannable.setSpan(ForegroundColorSpan(textColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mySpannable.setSpan(myTypefaceSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return mySpannable
    }
}
