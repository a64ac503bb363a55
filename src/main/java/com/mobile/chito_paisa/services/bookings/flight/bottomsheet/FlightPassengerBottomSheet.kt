/*
 * Shows a bottom sheet where the user sets how many passengers of each type a flight booking has,
 * and hands the result to a listener. newInstance puts the incoming list into the arguments,
 * onCreate copies it into passengerArray, and onViewCreated builds the adapter and wires the
 * buttons. The adapter pushes every change into selectedPassengerList, which Apply passes on. The
 * listener must be set with setOnPassengerClickListener before the buttons are tapped, or the taps
 * do nothing.
 */
package com.mobile.chito_paisa.services.bookings.flight.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.services.bookings.flight.adapter.PassengerTypeRecyclerAdapter
import com.mobile.chito_paisa.services.utility.cablecar.model.PassengerType

class FlightPassengerBottomSheet : BottomSheetDialogFragment() {

    private var onClickListener: FlightPassengerInterface? = null
    private lateinit var passengerRecyclerView: RecyclerView
    private lateinit var passengerTypeAdapter: PassengerTypeRecyclerAdapter
    private lateinit var btnApply: com.mobile.chito_paisa.customview.Button
    private lateinit var btnCancel: com.mobile.chito_paisa.customview.Button

    /**
     * Holds the rows the adapter shows. The adapter is given this same list object, not a copy.
     */
    var passengerArray: ArrayList<PassengerType> = ArrayList()

    /**
     * Receives the list reported on Apply. It stays the same object and is cleared and refilled
     * rather than replaced.
     */
    private var selectedPassengerList: ArrayList<PassengerType> = ArrayList()

    companion object {
        val PASSENGER_TYPE = "PASSENGER_TYPE"
        @JvmStatic
        fun newInstance(passengerList : ArrayList<PassengerType>): FlightPassengerBottomSheet {

            val fragment = FlightPassengerBottomSheet()
            val bundle = Bundle()

            // Storing the list in the arguments bundle lets it be read back in onCreate when the
            // system recreates the fragment.
            bundle.putSerializable(PASSENGER_TYPE, passengerList)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        // Opens the sheet fully expanded instead of at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Returns the sheet so the call can be chained after newInstance.
     */
    fun setOnPassengerClickListener(onClickListener: FlightPassengerInterface): FlightPassengerBottomSheet {
        this.onClickListener = onClickListener
        return this
    }

    interface FlightPassengerInterface {
        fun onFlightPassengerApply(selectedPassengerList: ArrayList<PassengerType>,bottomSheet: FlightPassengerBottomSheet)

        fun onFlightPassengerCancel(bottomsheet: FlightPassengerBottomSheet)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the fragment was created without an arguments bundle, so create it
        // through newInstance.
        arguments!!.getSerializable(PASSENGER_TYPE)?.let { arrayList ->
            (arrayList as ArrayList<PassengerType>?)?.let { passengerArray.addAll(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_flight_passenger_bottomsheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        passengerRecyclerView = view.findViewById(R.id.passenger_type_recycler_view)
        btnApply = view.findViewById(R.id.btnConfirm)
        btnCancel = view.findViewById(R.id.btnCancel)
        setUpPassengerTypeRecycler()

        btnCancel.setOnClickListener {
            onClickListener?.onFlightPassengerCancel(this)
        }

        btnApply.setOnClickListener {
            // Passes selectedPassengerList itself, so the receiver sees any later changes made in
            // the sheet. Neither button dismisses the sheet, so the listener is given the sheet to
            // close it.
            onClickListener?.onFlightPassengerApply(selectedPassengerList,this)
        }
    }

    override fun getTheme(): Int {
        return R.style.CustomFilterBottomSheetDialogTheme
    }

    private fun setUpPassengerTypeRecycler() {

        // No passengers passed in: start with one adult and no children
        if (passengerArray.isEmpty()) {
            passengerArray.add(PassengerType("Adult", "Older than 12 years", "1", "", "1","9"))
            passengerArray.add(PassengerType("Children", "2 to 12 years old", "0", "", "0","9"))
        }

        // selectedPassengerList starts from the shown list (defaults or the list passed in
        // through newInstance) and is then refilled in onPassengerChanged.
        selectedPassengerList.clear()
        // Seeds the result so that Apply, tapped before any change, still reports the shown list.
        selectedPassengerList.addAll(passengerArray)

        // The trailing lambda shows a toast when the adapter reports that the maximum has been
        // reached. context?.let skips the toast if the fragment is no longer attached.
        passengerTypeAdapter = PassengerTypeRecyclerAdapter(
            requireContext(), passengerArray,
            object : PassengerTypeRecyclerAdapter.onPassengerTypeChangeListener {
                override fun onPassengerChanged(passengerList: ArrayList<PassengerType>) {
                    // Clearing first keeps repeated change callbacks from piling up duplicate
                    // entries.
                    selectedPassengerList.clear()
                    selectedPassengerList.addAll(passengerList)
                }
            }
        ) { context?.let { Toast.makeText(it, "Maximum passenger reached", Toast.LENGTH_SHORT).show() } }

        passengerRecyclerView.adapter = passengerTypeAdapter
        passengerRecyclerView.layoutManager = LinearLayoutManager(requireContext())

    }
}
