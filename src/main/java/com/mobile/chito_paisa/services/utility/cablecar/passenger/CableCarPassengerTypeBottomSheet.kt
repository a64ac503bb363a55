/*
 * Shows a bottom sheet that lists the passenger types passed in and lets the user change their
 * quantities through the adapter. It then reports the chosen list and a formatted total to a
 * listener. newInstance stores the list in the arguments, and onCreate reads it back.
 * onViewCreated binds the views, seeds the selection with the whole list and computes a first
 * total before it wires up the adapter. Each quantity change from the adapter replaces
 * selectedPassengerArray and reruns calculatePrice, which keeps totalAmount, passengerCount and
 * the total label in step.
 */
package com.mobile.chito_paisa.services.utility.cablecar.passenger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.services.utility.cablecar.adapter.PassengerTypeRecyclerAdapter
import com.mobile.chito_paisa.services.utility.cablecar.model.PassengerType
import com.mobile.chito_paisa.utils.currencyFormat

/**
 * Bottom sheet for choosing passenger types and their quantities.
 * Use the [CableCarPassengerTypeBottomSheet.newInstance] factory method to
 * create an instance of this fragment.
 */
class CableCarPassengerTypeBottomSheet : BottomSheetDialogFragment() {
    /**
     * Read from the arguments in onCreate; onViewCreated and the adapter setup both dereference it
     * with !!, so it must be present by then.
     */
    private var passengerTypeArray: ArrayList<PassengerType>? = null
    private lateinit var passengerTypeAdapter: PassengerTypeRecyclerAdapter
    private var onPassengerSelected: OnPassengerSelectedListener? = null
    /**
     * The formatted total with "NPR " removed, as given to the listener; it starts as "0", so the
     * check in onViewCreated does not fire until calculatePrice has run.
     */
    private var totalAmount = "0"
    private var passengerCount = 0
    /**
     * The selection sent on Proceed; it starts as the full list and is replaced as a whole on each
     * adapter change.
     */
    private val selectedPassengerArray = ArrayList<PassengerType>()

    private lateinit var passengerTypeRecyclerView: RecyclerView
    private lateinit var totalAmountView: TextView
    private lateinit var btnProceed: Button


    override fun getTheme(): Int {
        return R.style.CustomFilterBottomSheetDialogTheme
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        // Setting the state in onStart, once the dialog exists, opens the sheet at full height
        // rather than at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

    }

    /**
     * Returns this so the call can be chained directly after newInstance.
     */
    fun setOnPassengerSelectedListener(onPassengerSelected: OnPassengerSelectedListener): CableCarPassengerTypeBottomSheet {
        this.onPassengerSelected = onPassengerSelected
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the arguments with !!, so the fragment must be built through newInstance or be
        // given an equivalent bundle.
        passengerTypeArray =
            arguments!!.getSerializable(PASSENGER_TYPE) as ArrayList<PassengerType>?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layout_cable_car_passenger_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        passengerTypeRecyclerView = view.findViewById(R.id.passenger_type_recycler_view)
        totalAmountView = view.findViewById(R.id.total_price_tv)
        btnProceed = view.findViewById(R.id.submit_button)

        // Set Total Amount
        if (totalAmount.isNotEmpty() && totalAmount.toFloat() > 0) {
            totalAmountView.text = totalAmount
        }

        // Set selected passenger
        selectedPassengerArray.addAll(passengerTypeArray!!)
        passengerTypeArray?.let { calculatePrice(it) }

        btnProceed.setOnClickListener {

            // Nothing is reported and the sheet stays open while the selection is empty.
            if (selectedPassengerArray.size == 0) return@setOnClickListener

            onPassengerSelected!!.onPassengerSelected(selectedPassengerArray, totalAmount)
            this.dismiss()
        }

        setUpPassengerTypeRecycler()
    }

    private fun setUpPassengerTypeRecycler() {
        passengerTypeAdapter = PassengerTypeRecyclerAdapter(
            requireContext(),
            passengerTypeArray!!,
            object : PassengerTypeRecyclerAdapter.OnPassengerTypeChangeListener {
                // The adapter hands over its whole current list, so the selection is replaced
                // rather than merged.
                override fun onPassengerChanged(passengerList: ArrayList<PassengerType>) {
                    selectedPassengerArray.clear()
                    selectedPassengerArray.addAll(passengerList)

                    calculatePrice(passengerList)
                }
            })
        passengerTypeRecyclerView.adapter = passengerTypeAdapter
        passengerTypeRecyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Sums quantity times amount over the list and counts the passengers, asserting both fields
     * non-null. For example, 2 at 150 plus 1 at 75 gives 375.0 and a count of 3. The label gets
     * the currency-formatted text as it is, while totalAmount keeps the same text with any "NPR "
     * removed.
     */
    private fun calculatePrice(passengerList: ArrayList<PassengerType>) {
        var totalPrice = 0F
        passengerCount = 0
        passengerList
            .forEach {
                totalPrice += it.quantity!!.toFloat() * it.amount!!.toFloat()
                passengerCount += it.quantity!!.toInt()
            }
        totalAmount = "${totalPrice.toString().currencyFormat()}".replace("NPR ", "")
        totalAmountView.text = totalPrice.toString().currencyFormat()
    }

    /**
     * Implement this interface for getting the selected passengers and the total price
     *
     */
    interface OnPassengerSelectedListener {
        fun onPassengerSelected(passengerArray: ArrayList<PassengerType>, totalPrice: String)
    }

    companion object {
        /**
         * Bundle key shared by newInstance and onCreate for the passenger list.
         */
        val PASSENGER_TYPE = "PASSENGER_TYPE"

        @JvmStatic
        fun newInstance(passengerArray: ArrayList<PassengerType>): CableCarPassengerTypeBottomSheet {
            val fragment = CableCarPassengerTypeBottomSheet()
            val args = Bundle()
            // The list is stored as a Serializable, so its PassengerType elements must be
            // serializable for the bundle to be saved.
            args.putSerializable(PASSENGER_TYPE, passengerArray)
            fragment.arguments = args
            return fragment
        }
    }
}
