/*
 * Shows a bottom sheet that summarises one selected flight, or an outbound and a return flight,
 * before booking. newInstance packs the legs, passengers, trip type and product into arguments,
 * and onCreate reads them back. onViewCreated then binds the views and builds one ViewPager2 page
 * per leg through FlightDetailRecyclerAdapter. It also shows the total, asks CashbackView for
 * cashback, and routes the proceed button to the FlightBookingInterface given through
 * setOnBookClickListener. The sheet-level see more/see less toggle drives both the
 * BottomSheetBehavior state and the adapter's expanded flag. updateData swaps the legs on an
 * instance whose view already exists and rebuilds the pages and total.
 */
package com.mobile.chito_paisa.services.bookings.flight.bottomsheet

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.customview.Button
import com.mobile.chito_paisa.customview.CashbackView
import com.mobile.chito_paisa.customview.billdetail.adapters.BillRecyclerAdapter
import com.mobile.chito_paisa.module.CompleteModel
import com.mobile.chito_paisa.services.bookings.flight.FlightContracts
import com.mobile.chito_paisa.services.bookings.flight.model.FlightTime
import com.mobile.chito_paisa.services.utility.cablecar.model.PassengerType
import com.mobile.chito_paisa.utils.currencyFormat

import moc.spn.sbil.lellaw.flight.model.FlightModeDetail
import moc.spn.sbil.lellaw.misc.MiscViewModel
import moc.spn.sbil.lellaw.services.model.Services
import moc.spn.sbil.lellaw.utils.ModelProvider
import moc.spn.sbil.lellaw.utils.Utils

/**
 * Holds the selected legs and the views bound in initView; the lateinit views are only usable
 * between onViewCreated and the view's destruction.
 */
class FlightDetailBottomsheet : BottomSheetDialogFragment() {
    /**
     * Return leg; stays null for one-way trips and, when present, becomes the second page.
     */
    private var selectedInBoundItem: FlightModeDetail.FlightItem? = null
    /**
     * Departure leg; the amount section and the proceed callback both assert it is non-null.
     */
    private var selectedOutBoundItem: FlightModeDetail.FlightItem? = null
    private var selectedPassengerList: ArrayList<PassengerType>? = ArrayList()
    /**
     * Decides whether the dots indicator is built, whether the page callback is registered and
     * whether the total sums two fares.
     */
    var isOneWay: Boolean = true

    var product: Services.Data? = null
    private lateinit var cashbackLayout: CashbackView
    /**
     * Overwritten with the status value delivered by CashbackView's listener.
     */
    var totalCashBack: Float = 0F
    /**
     * Unformatted total handed to CashbackView, while totalPriceView shows the currencyFormat
     * version.
     */
    var simpleFormatAmount: String = ""
    private lateinit var miscViewModel: MiscViewModel

    private lateinit var detailRecyclerView: ViewPager2
    private lateinit var totalPriceView: TextView
    private lateinit var seeLessTv: TextView
    lateinit var flightDetailRecyclerAdapter: FlightDetailRecyclerAdapter
    private lateinit var seeLessLayout: ConstraintLayout
    private lateinit var dropdownImage: ImageView
    private lateinit var btnProceed: Button
    private lateinit var dotsLayout: LinearLayout

    /**
     * One view per page, filled by setUpIndicator; handleIndicationChange indexes entries 0 and 1,
     * so both must exist before a page change arrives.
     */
    private var dots: ArrayList<View> = ArrayList()
    /**
     * Must be set through setOnBookClickListener before proceed is tapped, because the click
     * handler asserts it is non-null.
     */
    private var onClickListener: FlightBookingInterface? = null

    override fun getTheme(): Int {
        return R.style.CustomFilterBottomSheetDialogTheme
    }

    /**
     * Forces the sheet back to collapsed on every start. When the label still reads See Less
     * (expanded), a simulated tap also resets the label, the arrow and the adapter's flag so they
     * match. seeLessTv is assigned in onViewCreated, which runs before onStart.
     */
    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        if (seeLessTv.text == SEE_LESS) {
            seeLessLayout.callOnClick()
        }
    }

    /**
     * Returns -1 instead of a commit id when the dialog is already showing, so a repeated show
     * does not add a second copy.
     */
    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        return if (dialog?.isShowing != true) super.show(transaction, tag) else -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment is constructed without newInstance; the field
        // defaults then stay in place.
        arguments?.let {
            isOneWay = it.getBoolean(KEY_IS_ONE_WAY)
            if (!isOneWay) {
                // The inbound leg is only read for round trips. Below API 33 the non-null
                // assertion throws when it is absent, and the catch leaves the field null.
                try {
                    selectedInBoundItem =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelable(
                                KEY_SELECTED_INBOUND_ITEM,
                                FlightModeDetail.FlightItem::class.java
                            )
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelable(KEY_SELECTED_INBOUND_ITEM)!!
                        }
                } catch (e: Exception) {
                }
            }
            // The outbound leg is read for both trip types. Below API 33 a missing value throws
            // here, since there is no catch around it.
            selectedOutBoundItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    KEY_SELECTED_OUTBOUND_ITEM,
                    FlightModeDetail.FlightItem::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(KEY_SELECTED_OUTBOUND_ITEM)!!
            }
            // Restores the passenger list stored with putSerializable; the cast is unchecked.
            @Suppress("UNCHECKED_CAST")
            selectedPassengerList = it.getSerializable(KEY_PASSENGER_TYPE) as ArrayList<PassengerType>?

            product = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(KEY_PRODUCT_OBJECT, Services.Data::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable(KEY_PRODUCT_OBJECT)
            }

        }
    }

    private val TAG = "FlightDetailBottomsheet"
    /**
     * Order matters here. The view model must exist before setUpAmountSection reaches getCashBack.
     * initView must run before setUpRecyclerView, because the adapter receives cashbackLayout and
     * is attached to the bound ViewPager2.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        miscViewModel = ModelProvider.get(this, MiscViewModel::class.java)
        initView(view)
        setUpRecyclerView()
        setUpAmountSection()
        btnProceed.setOnClickListener {
            // Passes the nullable return leg, the asserted departure leg and this sheet, so the
            // receiver can read its state or dismiss it.
            onClickListener!!.onFlightBooked(
                selectedInBoundItem,
                selectedOutBoundItem!!, this@FlightDetailBottomsheet
            )
        }
        expandAndCollapseBillDetail()
    }

    private fun initView(view: View) {
        detailRecyclerView = view.findViewById(R.id.flight_detail_recycler_view)
        dotsLayout = view.findViewById(R.id.layoutDots)
        totalPriceView = view.findViewById(R.id.total_price_tv)
        cashbackLayout = view.findViewById(R.id.cashback_layout)
        seeLessLayout = view.findViewById(R.id.see_less_layout)
        seeLessTv = view.findViewById(R.id.see_less)
        dropdownImage = view.findViewById(R.id.dropdown_image)
        btnProceed = view.findViewById(R.id.proceed_button)
        // Round trips get their dots here; setUpRecyclerView checks dots.isEmpty so it only builds
        // them if this step did not.
        if (!isOneWay) {
            dotsLayout.visibility = View.VISIBLE
            setUpIndicator()
        }
    }

    // One dot per page: departure and return.
    private fun setUpIndicator() {
        // Two pages at most: departure and return.
        val count = 2
        dots.clear()
        for (i in 0 until count) {
            val dot = View(requireActivity())
            val params = LinearLayout.LayoutParams(
                Utils.pxToDp(10),
                Utils.pxToDp(10)
            )
            // A 2-unit margin on every side keeps adjacent dots apart; sizes go through
            // Utils.pxToDp.
            params.setMargins(Utils.pxToDp(2), Utils.pxToDp(2), Utils.pxToDp(2), Utils.pxToDp(2))
            params.gravity = Gravity.CENTER
            dotsLayout.addView(dot, params)
            dots.add(dot)

            // The first page is shown first, so dot 0 starts selected.
            dots[i].background = if (i == 0) {
                ContextCompat.getDrawable(requireContext(), R.drawable.circle_indicator_selected)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.circlet_indicator_default)
            }
        }
    }

    /**
     * Kept in a field so the same instance can be unregistered and registered again each time
     * setUpRecyclerView runs.
     */
    var pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                handleIndicationChange(position)
            }
        }

    /**
     * Selects the dot matching the page and resets the other. For position 1, dot 1 gets the
     * selected drawable and dot 0 the default one.
     */
    fun handleIndicationChange(position: Int) {
        for (i in 0..1) {
            dots[i].background = if (i == position) {
                ContextCompat.getDrawable(requireContext(), R.drawable.circle_indicator_selected)
            } else {
                ContextCompat.getDrawable(requireContext(), R.drawable.circlet_indicator_default)
            }
        }
    }

    /**
     * One-way shows the outbound TotalAmount string unchanged. A round trip parses both amounts as
     * Float and sums them, e.g. "5000" + "4500" gives 9500.0, and "9500.0" is both formatted for
     * display and stored. A non-numeric amount makes toFloat throw NumberFormatException.
     */
    private fun setUpAmountSection() {
        if (isOneWay) {
            val totalAmount = selectedOutBoundItem!!.TotalAmount
            totalPriceView.text = totalAmount.currencyFormat()
            simpleFormatAmount=totalAmount
        } else {
            val totalAmount =
                selectedInBoundItem!!.TotalAmount.toFloat() + selectedOutBoundItem!!.TotalAmount.toFloat()
            totalPriceView.text = totalAmount.toString().currencyFormat()
            simpleFormatAmount = totalAmount.toString()
        }
        // Runs after simpleFormatAmount is assigned, since that value is passed to CashbackView.
        getCashBack()
    }

    /**
     * Hands CashbackView the product, the unformatted total and the view model. The listener
     * stores the reported status as a Float in totalCashBack.
     */
    private fun getCashBack() {
        cashbackLayout.setCashBack(
            product!!,
            simpleFormatAmount,
            miscViewModel,
            false,
            object : CashbackView.CashBackListener {
                override fun onCashBackReceived(status: Int) {
                    totalCashBack = status.toFloat()
                }
            })
        Log.d(TAG, "getCashBack: ${cashbackLayout.cashBack1}")
    }

    /**
     * Returns this so the call can be chained onto newInstance.
     */
    fun setOnBookClickListener(onClickListener: FlightBookingInterface): FlightDetailBottomsheet {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * Callback for the proceed button; the inbound leg is null for one-way trips.
     */
    interface FlightBookingInterface {
        fun onFlightBooked(
            selectedInBoundItem: FlightModeDetail.FlightItem?,
            selectedOutBoundItem: FlightModeDetail.FlightItem,
            bottomSheet: FlightDetailBottomsheet
        )
    }

    /**
     * The label text is the state: See Less means expanded. Each tap flips the label, the arrow
     * icon and the sheet's behavior state together. It also tells the adapter, which rebinds every
     * page so their detail lists follow.
     */
    private fun expandAndCollapseBillDetail() {
        seeLessLayout.setOnClickListener {
            if (seeLessTv.text == SEE_LESS) {
                seeLessTv.text = SEE_MORE
                dropdownImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_arrow_dropdown_single
                    )
                )
                (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                flightDetailRecyclerAdapter.updateExpandCollapse(BottomSheetBehavior.STATE_COLLAPSED)
            } else {
                seeLessTv.text = SEE_LESS
                dropdownImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_arrow_up
                    )
                )
                (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
                flightDetailRecyclerAdapter.updateExpandCollapse(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    /**
     * Outbound is added before inbound, so page 0 is departure and page 1 is return, matching the
     * adapter's position-1 "Return Details" branch. A new adapter is created on each call, so
     * per-page toggles and the expanded flag start over.
     */
    private fun setUpRecyclerView() {
        val flightItems = mutableListOf<FlightModeDetail.FlightItem>()
        selectedOutBoundItem?.let {
            flightItems.add(it)
        }
        selectedInBoundItem?.let { flightItems.add(it) }

        flightDetailRecyclerAdapter = FlightDetailRecyclerAdapter(
            requireContext(),
            flightItems as ArrayList<FlightModeDetail.FlightItem>, product!!, cashbackLayout
        )
        detailRecyclerView.adapter = flightDetailRecyclerAdapter
        // Unregistering first keeps at most one registration of the callback when updateData calls
        // this again.
        detailRecyclerView.unregisterOnPageChangeCallback(pageChangeCallback)
        // One-way trips leave the callback unregistered and the dots untouched.
        if (!isOneWay) {
            if (dots.isEmpty()) {
                dotsLayout.visibility = View.VISIBLE
                setUpIndicator()
            }
            detailRecyclerView.registerOnPageChangeCallback(pageChangeCallback)
        }
    }

    /**
     * Reads the current BottomSheetBehavior state; the cast requires the dialog to exist.
     */
    fun getBottomSheetState(): Int {
        return (dialog as BottomSheetDialog).behavior.state
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_flight_detail_bottomsheet, container, false)
    }

    /**
     * Each page shows one flight leg, with a collapsible list of bill rows built by getDetailData.
     */
    class FlightDetailRecyclerAdapter(
        val context: Context,
        val billData: ArrayList<FlightModeDetail.FlightItem>,
        val product: Services.Data,
        val cashbackView: CashbackView
    ) :
        RecyclerView.Adapter<FlightDetailRecyclerAdapter.ViewHolder>() {

        private val TAG = "FlightDetailBottomsheet"
        /**
         * One flag shared by all pages, set only by the parent sheet through updateExpandCollapse.
         */
        private var isStateExpanded = false

        /**
         * Any state other than STATE_EXPANDED counts as collapsed. notifyDataSetChanged rebinds
         * every page so each applies the new flag.
         */
        fun updateExpandCollapse(value: Int) {
            isStateExpanded = value == BottomSheetBehavior.STATE_EXPANDED
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_flight_detail_recycler, parent, false)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return billData.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = billData[position]
            holder.lineView.visibility = View.GONE
            holder.flightFromName.text = item.Departure
            holder.flightFrom.text = item.DepartureTime
            holder.flightDestinationName.text = item.Arrival
            holder.flightDestination.text = item.ArrivalTime
            holder.passengerInformation.text = "Class ${item.FlightClassCode},  ${item.Refundable}"
            holder.travelDate.text = item.FlightDate


            holder.recyclerView.apply {
                // The bill list is rebuilt on every bind from the item's current data.
                adapter = BillRecyclerAdapter(context, getDetailData(billData[position], position))
                layoutManager = LinearLayoutManager(context)
            }
            when {
                // With two legs, page 1 is titled Return and starts with the See More label and
                // down arrow; page 0 and single-leg pages are titled Departure.
                billData.size > 1 -> {
                    when {
                        position == 1 -> {
                            holder.flightType.text = "Return Details"
                            holder.recyclerView.visibility = View.GONE
                            holder.seeLessTv.text = SEE_MORE
                            Glide.with(context)
                                .load(
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_arrow_dropdown_single
                                    )
                                )
                                .into(holder.dropdownImage)
                        }
                        else -> {
                            holder.flightType.text = "Departure Details"
                        }
                    }
                }
                else -> {
                    holder.flightType.text = "Departure Details"
                }
            }

            // This runs after the branch above, so the sheet-level flag decides the final
            // visibility of the detail list.
            if (!isStateExpanded) {
                holder.recyclerView.visibility = View.GONE
            } else {
                holder.recyclerView.visibility = View.VISIBLE
            }

            // The per-page toggle also uses the label text as its state. It only changes this
            // holder's views and leaves isStateExpanded alone, so the next rebind reapplies the
            // shared flag.
            holder.seeLessLayout.setOnClickListener {
                if (holder.seeLessTv.text == SEE_LESS) {
                    holder.recyclerView.visibility = View.GONE
                    holder.seeLessTv.text = SEE_MORE
                    Glide.with(context)
                        .load(ContextCompat.getDrawable(context, R.drawable.ic_arrow_dropdown_single))
                        .into(holder.dropdownImage)
                } else {
                    holder.recyclerView.visibility = View.VISIBLE
                    holder.seeLessTv.text = SEE_LESS
                    Glide.with(context)
                        .load(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up))
                        .into(holder.dropdownImage)
                }
            }
            // The money-saved text is hidden on every bind.
            holder.moneySaved.visibility = View.GONE
        }

        /**
         * Looks every view up once per holder; each non-null assertion throws at creation if the
         * layout lacks that id.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val seeLessTv = itemView.findViewById<TextView>(R.id.see_less)!!
            val moneySaved = itemView.findViewById<TextView>(R.id.save_money_tv)!!
            val selectedFlightLayout =
                itemView.findViewById<ConstraintLayout>(R.id.selected_flight_layout)!!
            val flightType = itemView.findViewById<TextView>(R.id.type_tv)!!
            val seeLessLayout = itemView.findViewById<ConstraintLayout>(R.id.see_less_layout)!!
            val recyclerView = itemView.findViewById<RecyclerView>(R.id.detail_recycler_view)!!
            val lineView = itemView.findViewById<View>(R.id.line_view)!!
            val dropdownImage = itemView.findViewById<ImageView>(R.id.dropdown_image)!!
            val flightFromName = itemView.findViewById<TextView>(R.id.flight_from_name)!!
            val flightFrom = itemView.findViewById<TextView>(R.id.flight_from_code)!!
            val flightDestinationName =
                itemView.findViewById<TextView>(R.id.flight_destination_name)!!
            val flightDestination = itemView.findViewById<TextView>(R.id.flight_destination_code)!!
            val passengerInformation =
                itemView.findViewById<TextView>(R.id.passenger_information)!!
            val travelDate = itemView.findViewById<TextView>(R.id.travelDate)!!
        }

        /**
         * Builds the label/value rows shown by BillRecyclerAdapter. "Base Fare", "Passenger" and
         * "Surcharges" have empty values and act as section headers. Adult and child rows appear
         * only when their count is above zero.
         */
        fun getDetailData(
            selectedFlight: FlightModeDetail.FlightItem, position: Int
        ): ArrayList<CompleteModel> {
            // Adult and Child are strings; toInt throws if either is not an integer. For example,
            // "2" adults and "1" child give 3.
            val totalPassenger = (selectedFlight.Child.toInt() + selectedFlight.Adult.toInt())
            val arrayList = ArrayList<CompleteModel>()
            if (position == 0) {
                arrayList.add(CompleteModel("Location", selectedFlight.Arrival))
            } else {
                arrayList.add(CompleteModel("Location", selectedFlight.Arrival))
            }
            arrayList.add(CompleteModel("Airline", selectedFlight.AirlineName))
            arrayList.add(CompleteModel("Flight Number", selectedFlight.FlightNo))
            arrayList.add(CompleteModel("Class", selectedFlight.FlightClassCode))
            arrayList.add(CompleteModel("Date", selectedFlight.FlightDate))
            arrayList.add(CompleteModel("Departure Time", selectedFlight.DepartureTime))
            arrayList.add(CompleteModel("Arrival Time", selectedFlight.ArrivalTime))
            arrayList.add(CompleteModel("Type", selectedFlight.Refundable))
            arrayList.add(CompleteModel("Free Baggage", selectedFlight.FreeBaggage))
            arrayList.add(CompleteModel("Base Fare", ""))
            arrayList.add(CompleteModel("Passenger", ""))
            // Example: Adult "2", AdultFare "4500", Currency "USD" gives the row "2 Adult @ USD
            // 4500" with the value "USD 9000.0".
            if (selectedFlight.Adult.toInt() > 0) {
                arrayList.add(
                    CompleteModel(
                        selectedFlight.Adult + " Adult @ " + selectedFlight.Currency + " " + selectedFlight.AdultFare,
                        calculateAdultAmount(selectedFlight)
                    )
                )
            }
            if (selectedFlight.Child.toInt() > 0) {
                arrayList.add(
                    CompleteModel(
                        selectedFlight.Child + " Child @ " + selectedFlight.Currency + " " + selectedFlight.ChildFare,
                        calculateChildAmount(selectedFlight)
                    )
                )
            }

            // Surcharges are shown as text, the per-person amount times the passenger count, e.g.
            // "USD 25 * 3", without being multiplied out.
            arrayList.add(CompleteModel("Surcharges", ""))
            arrayList.add(
                CompleteModel(
                    "Fuel Charge", selectedFlight.Currency + " " + selectedFlight.FuelSurcharge + " * " + totalPassenger
                )
            )
            arrayList.add(
                CompleteModel(
                    "Tax", selectedFlight.Currency + " " + selectedFlight.Tax + " * " + totalPassenger
                )
            )
            // The total is the item's own TotalAmount, not a sum of the rows above.
            arrayList.add(CompleteModel("Total amount", selectedFlight.TotalAmount))
            return arrayList
        }

        /**
         * Multiplies count by fare as Float, so "1" child at "3000" gives "USD 3000.0" when
         * Currency is "USD".
         */
        private fun calculateChildAmount(selectedFlight: FlightModeDetail.FlightItem): String {
            val fare: Float = selectedFlight.Child.toFloat() * selectedFlight.ChildFare.toFloat()
            return "${selectedFlight.Currency} $fare"
        }


        /**
         * Same calculation for adults: "2" at "4500" gives the amount 9000.0 after the currency.
         */
        private fun calculateAdultAmount(selectedFlight: FlightModeDetail.FlightItem): String {
            val fare: Float = selectedFlight.Adult.toFloat() * selectedFlight.AdultFare.toFloat()
            return "${selectedFlight.Currency} $fare"
        }

        private fun setCashBackView(
            holder: ViewHolder,
            moneySaved: String
        ) {
            holder.moneySaved.text = moneySaved
            holder.moneySaved.visibility = View.VISIBLE
        }

        private fun setFlightIcon(
            currentItem: FlightModeDetail.FlightItem,
            holder: ViewHolder
        ) {
            for (time: FlightTime in FlightContracts.airlines) {
                time.value!!.equals(currentItem.AirlineCode)
            }
        }

    }

    /**
     * SEE_LESS and SEE_MORE serve both as the displayed labels and as the state markers compared
     * in the click handlers, so the label text and the toggle logic have to change together.
     */
    companion object {
        private const val KEY_SELECTED_INBOUND_ITEM: String = "SELECTED_INBOUND_ITEM"
        private const val KEY_SELECTED_OUTBOUND_ITEM: String = "SELECTED_OUTBOUND_ITEM"
        private const val KEY_PASSENGER_TYPE: String = "PASSENGER_TYPE"
        private const val KEY_IS_ONE_WAY: String = "IS_ONE_WAY"
        private const val KEY_PRODUCT_OBJECT: String = "INTENT_PRODUCT_OBJECT"
        private const val SEE_LESS: String = "See Less"
        private const val SEE_MORE: String = "See More"

        /**
         * Packs everything into the arguments read by onCreate; the inbound leg may be null for
         * one-way trips.
         */
        @JvmStatic
        fun newInstance(
            selectedInBoundItem: FlightModeDetail.FlightItem?,
            selectedOutBoundItem: FlightModeDetail.FlightItem,
            selectedPassengerList: ArrayList<PassengerType>,
            isOneWay: Boolean, product: Services.Data
        ): FlightDetailBottomsheet {
            val fragment = FlightDetailBottomsheet()
            val args = Bundle()
            args.putParcelable(KEY_SELECTED_INBOUND_ITEM, selectedInBoundItem)
            args.putParcelable(KEY_SELECTED_OUTBOUND_ITEM, selectedOutBoundItem)
            args.putSerializable(KEY_PASSENGER_TYPE, selectedPassengerList)
            args.putBoolean(KEY_IS_ONE_WAY, isOneWay)
            args.putParcelable(KEY_PRODUCT_OBJECT, product)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Skips the call while the dialog is already showing, matching the transaction overload above.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (dialog?.isShowing != true) {
            super.show(manager, tag)
        }
    }

    /**
     * Needs a created view, since it reaches the lateinit views through setUpRecyclerView and
     * setUpAmountSection. The arguments are not rewritten, so if the fragment is recreated,
     * onCreate restores the values given to newInstance.
     */
    fun updateData(
        selectedInBoundItem: FlightModeDetail.FlightItem?,
        selectedOutBoundItem: FlightModeDetail.FlightItem,
        selectedPassengerList: ArrayList<PassengerType>,
        isOneWay: Boolean, product: Services.Data
    ) {
        this.selectedInBoundItem = selectedInBoundItem
        this.selectedOutBoundItem = selectedOutBoundItem
        this.selectedPassengerList = selectedPassengerList
        this.isOneWay = isOneWay
        this.product = product
        // The pages are rebuilt before the total. A switch to a round trip gets its dots and page
        // callback here, and the new total is then passed to CashbackView.
        setUpRecyclerView()
        setUpAmountSection()
    }

}

private const val SELECTED_FLIGHT = "SELECTED_FLIGHT"
private const val PASSENGER_TYPE = "PASSENGER_TYPE"
