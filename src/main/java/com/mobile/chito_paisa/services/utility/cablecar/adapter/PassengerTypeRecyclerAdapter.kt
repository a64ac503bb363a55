/*
 * Shows one row per PassengerType with its type, description, per-ticket price and editable
 * quantity, with plus and minus buttons bounded by the item's min and max. Each accepted change is
 * written into the PassengerType held in passengerArray, and the whole list is passed to
 * onChangeListener, so the listener reads the same mutated list. Each ViewHolder keeps its current
 * TextWatcher, so a recycled row drops the previous item's watcher before new text is set.
 */
package com.mobile.chito_paisa.services.utility.cablecar.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.services.utility.cablecar.model.PassengerType
import com.mobile.chito_paisa.utils.currencyFormat

class PassengerTypeRecyclerAdapter(
    val context: Context,
    var passengerArray: ArrayList<PassengerType>,
    var onChangeListener: OnPassengerTypeChangeListener
) :
    RecyclerView.Adapter<PassengerTypeRecyclerAdapter.ViewHolder>() {

    /**
     * Replaces the constructor's listener; later edits and clicks report only to this one.
     */
    fun setOnPassengerChangeListener(onChangeListener: OnPassengerTypeChangeListener) {
        this.onChangeListener = onChangeListener
    }


    interface OnPassengerTypeChangeListener {
        fun onPassengerChanged(passengerList: ArrayList<PassengerType>)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var subTitle: TextView = itemView.findViewById(R.id.subtitle)
        var passengerNumber: EditText = itemView.findViewById(R.id.passenger_number)
        var addPassenger: CardView = itemView.findViewById(R.id.add_btn)
        var subtractPassenger: CardView = itemView.findViewById(R.id.subtract_btn)
        var amountView: TextView = itemView.findViewById(R.id.amount_view)
        /**
         * The watcher attached by the last bind, kept so the next bind can detach it; null before
         * the first bind.
         */
        var textWatcher: TextWatcher? = null

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_passenger_type_item, parent, false)

        return ViewHolder(view)

    }

    override fun getItemCount(): Int {
        return passengerArray.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = passengerArray[position]
        holder.title.text = currentItem.type
        holder.subTitle.text = currentItem.description
        // amount is text: an empty string hides the price, "0" parses to 0.0 and also hides it,
        // and "150" shows the currencyFormat result followed by " per ticket".
        currentItem.amount!!.apply {
            if (length == 0) {
                holder.amountView.visibility = View.GONE
            } else {
                if (currentItem.amount!!.toFloat() > 0) {
                    holder.amountView.text =
                        "${currentItem.amount.currencyFormat()} per ticket"
                    holder.amountView.visibility = View.VISIBLE
                } else
                    holder.amountView.visibility = View.GONE
            }
        }

        // Detaching first stops the old item's watcher from copying this item's quantity into the
        // old item; setting text before adding the new watcher keeps the bind from calling the
        // listener.
        holder.textWatcher?.let { holder.passengerNumber.removeTextChangedListener(it) }
        holder.passengerNumber.setText(currentItem.quantity)

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Typed text is stored as it is and reported; min and max are checked only by the
                // buttons.
                if (s!!.isNotEmpty()) {
                    currentItem.quantity = s.toString()
                    onChangeListener.onPassengerChanged(passengerArray)
                } else {
                    // An emptied field falls back to zero passengers
                    currentItem.quantity = "0"
                    // This setText re-enters the watcher with "0", which is non-empty, so that
                    // pass stores "0" and calls the listener.
                    holder.passengerNumber.setText(currentItem.quantity)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        }
        holder.textWatcher = watcher
        holder.passengerNumber.addTextChangedListener(watcher)


        holder.addPassenger.setOnClickListener {
            if (holder.passengerNumber.text.isNotEmpty()) {
                // The value comes from the field, not from currentItem; with field "2" and
                // maxQuantity "5" it becomes 3, while a field already at 5 does nothing.
                var currentValue = holder.passengerNumber.text.toString().toInt()
                if (currentValue < currentItem.maxQuantity!!.toInt()) {
                    currentValue++
                    holder.passengerNumber.setText(currentValue.toString())
                    currentItem.quantity = currentValue.toString()
                    onChangeListener.onPassengerChanged(passengerArray)
                }

            }
        }

        holder.subtractPassenger.setOnClickListener {
            if (holder.passengerNumber.text.isNotEmpty()) {
                var currentValue = holder.passengerNumber.text.toString().toInt()
                // With minQuantity "0" and field "1", one press gives 0 and further presses do
                // nothing.
                if (currentValue > currentItem.minQuantity!!.toInt()) {
                    currentValue--
                    currentItem.quantity = currentValue.toString()
                    holder.passengerNumber.setText(currentValue.toString())
                    onChangeListener.onPassengerChanged(passengerArray)
                }
            }
        }
    }
}
