/*
 * Shows a list of flight items in a RecyclerView and reports which one the user taps. The fragment
 * takes its items, product, trip mode and tab position from the bundle built by newInstance and
 * reads them in onCreate; the adapter is wired in onViewCreated. The inner adapter reads the
 * fragment's items, selectedFlightId and selectedTabPosition directly, so update only has to
 * replace those fields and ask for a redraw. A tap stores the row's FlightId as the selection,
 * forwards the item to the listener and redraws, so only the matching row is bordered.
 */
package com.mobile.chito_paisa.services.bookings.flight.fragments

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.mobile.chito_paisa.R
import com.mobile.chito_paisa.services.bookings.flight.FlightContracts
import com.mobile.chito_paisa.utils.currencyFormat

import moc.spn.sbil.lellaw.flight.model.FlightModeDetail.FlightItem
import moc.spn.sbil.lellaw.services.model.Services

class AbsFlightListFragment : Fragment() {
    private val TAG = "AbsFlightListFragment"

    /**
     * Set in onViewCreated, so update must not be called before the view exists or the lateinit
     * access throws.
     */
    lateinit var mList: RecyclerView
    var product: Services.Data? = null
    /**
     * Given the tapped item by the adapter; while null, a tap only moves the highlight.
     */
    var listener: ((FlightItem) -> Unit)? = null
    /**
     * 0 gives rows the outbound icon and any other value the inbound icon.
     */
    var selectedTabPosition: Int = 0
    var items: ArrayList<FlightItem> = ArrayList()
    var isOneWay: Boolean = true
    /**
     * Empty until update or a tap sets it; rows whose FlightId equals it get the bordered
     * background.
     */
    var selectedFlightId = ""

    companion object {

        /**
         * The bundle keys here must match the ones onCreate reads back.
         */
        fun newInstance(
            items: ArrayList<FlightItem>, data: Services.Data, oneWay: Boolean, selectedTabPosition: Int
        ): AbsFlightListFragment {
            val bundle = Bundle()
            bundle.putParcelableArrayList("item", items)
            bundle.putParcelable("INTENT_PRODUCT_OBJECT", data)
            bundle.putBoolean("isOneWay", oneWay)
            bundle.putInt("TAB_POSITION", selectedTabPosition)
            val fragment = AbsFlightListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.fragment_abs_flight_list, container, false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The "item" list must be present or the !! throws; API 33 and later use the typed
        // overload, and older versions use the deprecated untyped one.
        arguments?.let {
            items = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList("item", FlightItem::class.java)!!
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList("item")!!
            }
            product = it.getParcelable("INTENT_PRODUCT_OBJECT")
            isOneWay = it.getBoolean("isOneWay")
            selectedTabPosition = it.getInt("TAB_POSITION")

        }
    }

    fun setOnItemClickListener(listener: (FlightItem) -> Unit) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i(TAG, "onViewCreated: $isOneWay")
        // The layout's root view must itself be the RecyclerView, or this cast fails.
        mList = view as RecyclerView

        // The lambda reads listener when a tap happens, so a listener set after the view is
        // created is still used.
        mList.adapter = AbsAdapter { listener?.invoke(it) }
        mList.layoutManager = LinearLayoutManager(view.context)
    }

    /**
     * Swaps in the list the adapter reads from and redraws every row, which also moves the
     * highlight to the new selectedFlightId.
     */
    fun update(items: ArrayList<FlightItem>, selectedFlightId: String) {
        this.items = items
        this.selectedFlightId = selectedFlightId
        mList.adapter?.notifyDataSetChanged()
    }

    inner class AbsAdapter(val listener: (FlightItem) -> Unit) :
        RecyclerView.Adapter<AbsVH>() {

        var selectedItem: FlightItem? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsVH {
            return AbsVH(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_flight_list_item, parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: AbsVH, position: Int) {
            val item = items[position]
            holder.flightFrom.text = item.Departure
            holder.flightDestination.text = item.Arrival
            holder.flightTime.text = item.DepartureTime
            holder.flightPrice.text = item.TotalAmount.currencyFormat()
            holder.refundableView.text = item.Refundable
            holder.returnFlightTime.text = item.ArrivalTime

            // This tab icon is a default that setFLightIcon may replace with an airline logo
            // further down.
            if (selectedTabPosition == 0){
                Glide.with(requireContext()).load(ContextCompat.getDrawable(requireContext(), R.drawable.ic_outbound)).into(holder.flightImageView)
            }else{
                Glide.with(requireContext()).load(ContextCompat.getDrawable(requireContext(), R.drawable.ic_inbound)).into(holder.flightImageView)
            }


            // Both states assign a background explicitly because a recycled holder would otherwise
            // keep the previous row's border.
            if (!isOneWay) {
                    if (item.FlightId == selectedFlightId) {
                        holder.itemView.background =
                            ContextCompat.getDrawable(
                                holder.itemView.context,
                                R.drawable.bg_flight_list_item_bordered
                            )

                } else {
                    holder.itemView.background =
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.bg_flight_list_item_normal
                        )
                }
            } else {
                if (item.FlightId == selectedFlightId) {
                    holder.itemView.background =
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.bg_flight_list_item_bordered
                        )

                } else {
                    holder.itemView.background =
                        ContextCompat.getDrawable(
                            holder.itemView.context,
                            R.drawable.bg_flight_list_item_normal
                        )
                }
            }

            // Writes the fragment's selectedFlightId, then rebinds all rows. For example, with "A"
            // selected, tapping "B" redraws A as normal and B as bordered.
            holder.itemView.setOnClickListener {
                selectedFlightId = item.FlightId
                listener.invoke(item)
                notifyDataSetChanged()

            }

            setFLightIcon(item, holder)

            // Needs product to be non-null, which holds when the fragment was made through
            // newInstance with its data.
            setCashBack(item.TotalAmount, product!!, holder)
        }

        // Cashback label is always hidden.
        fun setCashBack(
            total: String,
            product: Services.Data,
            holder: AbsVH
        ) {
                holder.moneySaved.visibility = View.GONE
        }

        private fun setCashBackView(holder: AbsVH, moneySaved: String) {
            holder.moneySaved.text = moneySaved
            holder.moneySaved.visibility = View.VISIBLE
        }


        /**
         * Keeps the airlines entries whose value matches AirlineCode case-sensitively and loads
         * each entry's extra into the image view. Each load replaces the previous one and the tab
         * icon, and with no match the tab icon stays.
         */
        private fun setFLightIcon(currentItem: FlightItem, holder: AbsVH) {
            val context = this@AbsFlightListFragment.context!!
            val matches =
                FlightContracts.airlines.filter { value ->
                    value.value.equals(
                        currentItem.AirlineCode,
                        false
                    )
                }
            for (i in matches) {
                Glide.with(context).load(i.extra).into(holder.flightImageView)
            }
        }

        /**
         * Counts the fragment's current items, so the size follows whatever update last set.
         */
        override fun getItemCount(): Int {
            return items.size
        }

    }

    /**
     * Looks up the row's views once per holder so binding only sets their contents.
     */
    inner class AbsVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val flightFrom: TextView = itemView.findViewById(R.id.flight_from)
        val flightDestination: TextView = itemView.findViewById(R.id.flight_to)
        val flightTime: TextView = itemView.findViewById(R.id.flight_time)
        val flightPrice: TextView = itemView.findViewById(R.id.price_text_view)
        val moneySaved: TextView = itemView.findViewById(R.id.save_money_tv)
        val refundableView: TextView = itemView.findViewById(R.id.non_refundable_tv)
        val flightImageView: ImageView = itemView.findViewById(R.id.airline_image_view)
        val returnFlightTime: TextView = itemView.findViewById(R.id.flight_return_time)

    }
}
