/*
 * Binds a list of passenger types to rows with a quantity field and plus/minus buttons, writing
 * every change back into the shared passengerArray and handing the whole list to onChangeListener.
 * Typing, the add button and the subtract button all update the same PassengerType.quantity
 * string. The add button caps a row at its own maxQuantity and also caps the sum over all rows at
 * that same row's maxQuantity, calling onMaxPassengerListener when it refuses. The text watcher is
 * kept on the ViewHolder so a recycled row can drop the previous item's watcher before its text is
 * reset.
 */
package com.mobile.chito_paisa.services.bookings.flight.adapter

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

class PassengerTypeRecyclerAdapter(
    val context: Context,
    var passengerArray: ArrayList<PassengerType>,
    var onChangeListener: onPassengerTypeChangeListener,
    private val onMaxPassengerListener: () -> Unit
) :
    RecyclerView.Adapter<PassengerTypeRecyclerAdapter.ViewHolder>() {


    fun setOnPassengerChangeListener(onChangeListener: onPassengerTypeChangeListener) {
        this.onChangeListener = onChangeListener
    }

    /**
     * Holds the row views plus the watcher currently attached to passengerNumber, so it can be
     * removed on the next bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var subTitle: TextView = itemView.findViewById(R.id.subtitle)
        var passengerNumber: EditText = itemView.findViewById(R.id.passenger_number)
        var addPassenger: CardView = itemView.findViewById(R.id.add_btn)
        var subtractPassenger: CardView = itemView.findViewById(R.id.subtract_btn)
        var amountView: TextView = itemView.findViewById(R.id.amount_view)
        var watcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_passenger_type_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return passengerArray.size
    }

    override fun onBindViewHolder(holder: PassengerTypeRecyclerAdapter.ViewHolder, position: Int) {
        val passenger = passengerArray[position]

        holder.title.text = passenger.type
        holder.subTitle.text = passenger.description
        // amount must be non-null and, when not empty, parse as a float; for example "0" hides the
        // label while "1500" shows "Rs. 1500 per ticket".
        if (passenger.amount!!.isEmpty()){
            holder.amountView.visibility = View.GONE
        }else if (passenger.amount!!.toFloat() <= 0){
            holder.amountView.visibility = View.GONE
        }else {
            holder.amountView.text = "Rs. ${passenger.amount} per ticket"
            holder.amountView.visibility = View.VISIBLE
        }
        // Without this removal, the setText below would fire the previous item's watcher and write
        // this quantity into the old passenger, then notify the listener.
        holder.watcher?.let { holder.passengerNumber.removeTextChangedListener(it) }
        // The text is set before the new watcher is added, so binding a row does not trigger
        // onPassengerChanged.
        holder.passengerNumber.setText(passenger.quantity)

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // A cleared field is forced back to "0"; that setText re-enters this method with
                // "0", which takes the non-empty branch and notifies the listener.
                if (s.isNotEmpty()) {
                    passenger.quantity = s.toString()
                    onChangeListener.onPassengerChanged(passengerArray)
                } else {
                    // value equals to 0
                    passenger.quantity = "0"
                    holder.passengerNumber.setText(passenger.quantity)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }


        }
        holder.watcher = watcher
        holder.passengerNumber.addTextChangedListener(watcher)



        holder.addPassenger.setOnClickListener {
            if (holder.passengerNumber.text.isNotEmpty()){
                var currentValue = holder.passengerNumber.text.toString().toInt()
                // Both checks use this row's maxQuantity; with max "9" and rows at 3 and 6, the
                // total is 9, so adding is refused even though this row is below 9.
                if (currentValue < passenger.maxQuantity!!.toInt() && getTotalUserCount() < passenger.maxQuantity!!.toInt()
                ){
                    currentValue++
                    holder.passengerNumber.setText(currentValue.toString())
                    passenger.quantity = currentValue.toString()
                    onChangeListener.onPassengerChanged(passengerArray)
                }else{
                    onMaxPassengerListener()
                }
            }
        }


        holder.subtractPassenger.setOnClickListener {
            if (holder.passengerNumber.text.isNotEmpty()){
                // Decrements stop at minQuantity without any callback; with min "0", a value of 1
                // becomes 0 and a further tap does nothing.
                var currentValue = holder.passengerNumber.text.toString().toInt()
                if (currentValue > passenger.minQuantity!!.toInt()
                ){
                    currentValue--
                    passenger.quantity = currentValue.toString()
                    holder.passengerNumber.setText(currentValue.toString())
                    onChangeListener.onPassengerChanged(passengerArray)
                }
            }
        }
    }

    /**
     * Receives the full list, not only the changed item, after each quantity change.
     */
    interface onPassengerTypeChangeListener {
        fun onPassengerChanged(passengerList: ArrayList<PassengerType>)
    }

    /**
     * Sums quantity over every row, skipping null ones; each non-null quantity must parse as an
     * Int.
     */
    private fun getTotalUserCount() : Int{
        var total = 0
        passengerArray.forEach { passengerType ->
               if (passengerType.quantity != null){
                   total += passengerType.quantity!!.toInt()
               }
        }
        return total
    }

}
